/*
 * A text view that sets the Montserrat-Light.otf typeface from app assets in each of its three
 * constructors. The font therefore applies whether the view is built in code or inflated from a
 * layout.
 */
package com.cybefen.clplayer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextview  extends AppCompatTextView {


    public CustomTextview(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(),  "Montserrat-Light.otf"));
    }

    /**
     * Only delegates to the parent, so drawing is the standard text view drawing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeface(Typeface.createFromAsset(context.getAssets(),  "Montserrat-Light.otf"));

    }

    public CustomTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setTypeface(Typeface.createFromAsset(context.getAssets(),  "Montserrat-Light.otf"));

    }

}
