/*
 * A TextView that uses the bundled semi-bold font. Each constructor, whether called from code or
 * during XML inflation, loads the font from the app's assets and applies it, so every instance
 * shows the same typeface. If the asset file is missing, construction fails.
 */
package com.cybefen.clplayer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class SemiBoldFontTextView extends TextView {

    public SemiBoldFontTextView(Context context) {
        super(context);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-SemiBold.otf"));
    }

    public SemiBoldFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-SemiBold.otf"));

    }

    public SemiBoldFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-SemiBold.otf"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
