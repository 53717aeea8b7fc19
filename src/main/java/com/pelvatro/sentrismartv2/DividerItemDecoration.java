/*
 * Sets the gap under each list row in getItemOffsets and then paints the divider into that gap in
 * onDraw. Both steps use the drawable's intrinsic height, so the space reserved and the space
 * painted are always the same.
 */
package com.pelvatro.sentrismartv2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a divider below every row of a vertical list but the last, at the
 * drawable's own height.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public DividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // getChildAdapterPosition gives -1 for a view with no adapter position, which is below the
        // limit, so such a view also gets the gap.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            // A drawable without an intrinsic size reports -1; clamping to 0 keeps the offset from
            // going negative.
            outRect.bottom = Math.max(mDivider.getIntrinsicHeight(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The loop stops before the last attached child, so the bottom row on screen gets no
        // divider.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting below the bottom margin puts the divider inside the gap reserved by
            // getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + Math.max(mDivider.getIntrinsicHeight(), 0));
            mDivider.draw(canvas);
        }
    }
}
