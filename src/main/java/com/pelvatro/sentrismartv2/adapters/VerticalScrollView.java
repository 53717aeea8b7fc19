/*
 * A ScrollView that never takes touch events away from its children but still scrolls on events
 * that reach it. Down and cancel events seen while intercepting go to ScrollView's own touch
 * handling, so it knows where a gesture starts or ends. onTouchEvent always consumes the event.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    public VerticalScrollView(Context context) {
        super(context);
    }
    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public VerticalScrollView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        // Down and cancel events are passed to the scroll view, but nothing is ever intercepted
        switch(e.getAction()){
            case MotionEvent.ACTION_DOWN:
                // super.onTouchEvent runs ScrollView's handler, not the override below, so the
                // gesture start is recorded while the child keeps the event.
                super.onTouchEvent(e);
                return false;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(e);
                return false;
            default:
                return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning true for every event keeps the rest of the gesture coming to this view,
        // whatever the scroll view did with it.
        super.onTouchEvent(e);

        return true;
    }
}
