// Stand-in for the LikeButton library's heart toggle: a solid circle, red when liked and grey
// when not; a tap flips the state and tells the listener.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {
    private final GradientDrawable circle = new GradientDrawable();
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only ImageView reads the XML attributes here, so the library's own, such as icon_size
        // and icon_type, are ignored and this is always a 24 dp circle.
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        circle.setShape(GradientDrawable.OVAL);
        circle.setSize(size, size);
        setImageDrawable(circle);
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) {
                    listener.liked(this);
                } else {
                    listener.unLiked(this);
                }
            }
        });
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        circle.setColor(liked ? Color.RED : Color.GRAY);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }
}
