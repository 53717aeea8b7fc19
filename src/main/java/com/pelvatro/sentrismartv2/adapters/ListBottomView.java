/*
 * Reuses ListHeaderView as a list footer: setBottomHeight resizes it through setHeaderHeight and
 * then scrolls the list to its last adapter item.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.View;

public class ListBottomView  extends ListHeaderView{
    public ListBottomView(Context context, RefreshableListView listView) {
        super(context, listView);
    }

    public void setBottomHeight(int height) {
        setHeaderHeight(height);
        // getCount() - 1 scrolls to the last row. With an empty adapter this passes -1.
        mListView.setSelection(mListView.getAdapter().getCount() - 1);
    }

    @Override
    public void setHeaderHeight(int height) {
        super.setHeaderHeight(height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places the child at the top-left at its measured size and ignores the bounds this view
        // was given. With no child there is nothing to lay out.
        View child = getChildView();
        if (child == null) {
            return;
        }
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        child.layout(0, 0, w, h);
    }
}
