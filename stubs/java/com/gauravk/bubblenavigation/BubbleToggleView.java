// Stand-in for the bubble navigation library's toggle: a TextView showing its android:text,
// activated with a tinted background when it is the active item.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BubbleToggleView extends TextView {
    public BubbleToggleView(Context context) {
        this(context, null);
    }

    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setActive(false);
    }

    public void setActive(boolean active) {
        setActivated(active);
        setBackgroundColor(active ? 0x552196F3 : Color.TRANSPARENT);
    }
}
