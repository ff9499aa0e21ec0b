/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks on a ClickListener. A
 * GestureDetector built in the constructor classifies the events that onInterceptTouchEvent passes
 * to it. A completed single tap reports onClick, and a long press is reported from the detector's
 * own callback as onLongClick; both find the row under the touch point and pass its position.
 */
package com.cybefen.clplayer.activity.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public ClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView,ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true on the finger-up
                // of a single tap, which is the signal onInterceptTouchEvent waits for.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(),e.getY());
                if (child !=null && clickListener!=null) {
                    clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                }
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(),e.getY());
        // The detector only sees events that land on a row while a listener is set. Returning
        // false lets scrolling and the row's own views still get every event.
        if (child!=null && clickListener!=null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, recyclerView.getChildPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    public interface  ClickListener
    {

        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }
}
