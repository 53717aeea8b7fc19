/*
 * A RecyclerView that measures itself at the full height of its content instead of a bounded
 * height.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FullHeightRecyclerView extends RecyclerView {

    public FullHeightRecyclerView(Context context) {
        super(context);
    }

    public FullHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two bits
     * hold the mode. AT_MOST with that size lets the list grow to the height all its items need.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // super call with maximum height
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        // Writing the measured height into the layout params keeps that height for later layout
        // passes.
        getLayoutParams().height = getMeasuredHeight();
    }
}
