/*
 * Follows the same pattern as CustomTextview but loads fonts/SourceSans-Regular.otf from a fonts
 * folder inside assets. Every constructor sets it, so views built in code and views inflated from
 * layouts look alike.
 */
package com.cybefen.clplayer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustonMenuTextView  extends AppCompatTextView {
    public CustonMenuTextView(Context context) {
        super(context);
        // createFromAsset throws when the asset path does not exist, so a moved or renamed font
        // file makes constructing this view fail.
        setTypeface(Typeface.createFromAsset(context.getAssets(),  "fonts/SourceSans-Regular.otf"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public CustonMenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeface(Typeface.createFromAsset(context.getAssets(),  "fonts/SourceSans-Regular.otf"));

    }

    public CustonMenuTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(Typeface.createFromAsset(context.getAssets(),  "fonts/SourceSans-Regular.otf"));
    }
}
