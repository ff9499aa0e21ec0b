// Stand-in for the bubble navigation library's listener: told the tapped toggle and its index.
package com.gauravk.bubblenavigation.listener;

import android.view.View;

public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
