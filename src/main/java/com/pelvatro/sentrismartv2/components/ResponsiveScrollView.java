/*
 * Detects when scrolling in a ScrollView has stopped, using scroll changes instead of touch
 * events. Each onScrollChanged stamps lastScrollChange. endScrollCheck keeps re-posting itself
 * until a full END_SCROLL_DELAY passes with no new stamp, then calls the listener once. Both run
 * on the view's UI thread and share only that timestamp.
 */
package com.pelvatro.sentrismartv2.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener when a scroll has come to rest: once no scroll change has
 * happened for END_SCROLL_DELAY milliseconds after the last one.
 */
public class ResponsiveScrollView extends ScrollView {

    private static final long END_SCROLL_DELAY = 100;

    private OnEndScrollListener onEndScrollListener;
    /**
     * Because this starts at 0, the very first scroll change counts as following a quiet spell and
     * always schedules the check.
     */
    private long lastScrollChange = 0;

    private final Runnable endScrollCheck = new Runnable() {
        @Override
        public void run() {
            // Example: changes arrive at 0, 50 and 90 ms. The check at 100 ms sees only 10 ms of
            // quiet and re-posts. The check at 200 ms sees 110 ms and calls the listener.
            if (System.currentTimeMillis() - lastScrollChange >= END_SCROLL_DELAY) {
                if (onEndScrollListener != null) {
                    onEndScrollListener.onEndScroll();
                }
            } else {
                postDelayed(this, END_SCROLL_DELAY);
            }
        }
    };

    public interface OnEndScrollListener {
        void onEndScroll();
    }

    public ResponsiveScrollView(Context context) {
        super(context);
    }

    public ResponsiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResponsiveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the first change of a scroll schedules the check; later changes push its end back.
        if (System.currentTimeMillis() - lastScrollChange >= END_SCROLL_DELAY) {
            postDelayed(endScrollCheck, END_SCROLL_DELAY);
        }
        // The stamp must be updated after the test above; stamping first would make the difference
        // 0 and no check would ever be scheduled.
        lastScrollChange = System.currentTimeMillis();
    }

    public void setOnEndScrollListener(OnEndScrollListener listener) {
        this.onEndScrollListener = listener;
    }
}
