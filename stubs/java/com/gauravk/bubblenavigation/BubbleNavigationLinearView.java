// Stand-in for the bubble navigation library's bar: a LinearLayout whose BubbleToggleView
// children act as tabs. A tap activates that toggle and tells the listener; setCurrentActiveItem
// activates one without telling it. The first toggle starts active.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

import java.util.ArrayList;
import java.util.List;

public class BubbleNavigationLinearView extends LinearLayout {
    private BubbleNavigationChangeListener listener;

    public BubbleNavigationLinearView(Context context) {
        super(context);
    }

    public BubbleNavigationLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<BubbleToggleView> items = items();
        for (BubbleToggleView item : items) {
            item.setOnClickListener(v -> {
                int position = items().indexOf(v);
                setCurrentActiveItem(position);
                if (listener != null) {
                    listener.onNavigationChanged(v, position);
                }
            });
        }
        setCurrentActiveItem(0);
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentActiveItem(int position) {
        List<BubbleToggleView> items = items();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setActive(i == position);
        }
    }

    private List<BubbleToggleView> items() {
        List<BubbleToggleView> items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BubbleToggleView) {
                items.add((BubbleToggleView) child);
            }
        }
        return items;
    }
}
