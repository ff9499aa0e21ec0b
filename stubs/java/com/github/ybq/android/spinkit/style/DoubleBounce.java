// Stand-in for SpinKit's DoubleBounce loading animation: a plain still white circle, used as a
// progress bar's indeterminate drawable.
package com.github.ybq.android.spinkit.style;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class DoubleBounce extends ShapeDrawable {
    public DoubleBounce() {
        super(new OvalShape());
        getPaint().setColor(Color.WHITE);
    }
}
