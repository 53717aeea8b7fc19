/*
 * Builds a collapsible section: the constructor inflates a header row (warning icon, label, arrow)
 * and a content area into this view group, and any child added after that, such as children
 * declared inside it in XML, goes into the content area. Tapping the header hands this view to
 * MyListingsSettings.Dropdowns.click, while show and hide toggle the content area, flip the arrow,
 * and record or clear the open section in the static MyListingsSettingsData. Measurement and
 * layout arrange direct children in left, middle and right columns, with onMeasure storing the
 * side widths that onLayout reads.
 */
package com.pelvatro.sentrismartv2.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.data.MyListingsSettingsData;

public class MyListingsSummaryDropdown extends ViewGroup {
    private ImageView warning;
    private TextView text;
    private ImageView arrow;
    private RelativeLayout dropdown;
    private LinearLayout contentView;

    private Context context;

    private Callback callback;

    private final Rect mTmpContainerRect = new Rect();
    private final Rect mTmpChildRect = new Rect();
    /**
     * Total widths of the left- and right-positioned children, set by onMeasure and read by
     * onLayout to bound the middle column.
     */
    private int mLeftWidth;
    private int mRightWidth;

    public MyListingsSummaryDropdown(Context context) {
        this(context, null);
    }

    public MyListingsSummaryDropdown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyListingsSummaryDropdown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        init();
    }

    /**
     * Children added without parameters fill both dimensions and get this class's LayoutParams,
     * which onMeasure and onLayout cast to.
     */
    @Override protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    // Once the content area exists, further children are placed inside it
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(contentView == null) {
            super.addView(child, index, params);
        } else {
            contentView.addView(child, index, params);
        }
    }

    /**
     * Collapses the content and resets the arrow in every case, but clears the shared settings
     * data only when id matches the stored text id, so hiding a section that is not the recorded
     * one leaves that record intact.
     */
    public void hide(int id) {
        if(MyListingsSettingsData.getTextId() == id) {
            MyListingsSettingsData.clearAll();
        }

        contentView.setVisibility(GONE);
        arrow.setImageDrawable(context.getDrawable(R.drawable.down_arrow));
    }

    public void init() {
        // The inflated layout becomes a direct child because contentView is still null here;
        // assigning contentView last is what makes addView switch to the content area only
        // afterwards.
        View view = inflate(context, R.layout.widget_expandable, this);

        warning = view.findViewById(R.id.warning);
        text = view.findViewById(R.id.text);
        arrow = view.findViewById(R.id.arrow);
        dropdown = view.findViewById(R.id.dropdown);
        dropdown.setOnClickListener(v -> MyListingsSettings.Dropdowns.click(this));
        contentView = view.findViewById(R.id.content);
    }

    /**
     * Expanded state is read from the content area's visibility, so no separate flag has to be
     * kept in step.
     */
    public boolean isShowing() {
        return contentView.getVisibility() == VISIBLE;
    }

    @Override
    public void onLayout(boolean firstLayout, int l, int t, int r, int b) {
        final int count = getChildCount();

        int parentLeft = getPaddingLeft();
        int parentRight = r - l - getPaddingRight();
        // The middle bounds are fixed from the measured side widths while parentLeft and
        // parentRight move as side children are placed. Example: width 300 with padding 10 gives
        // 10..290; a left child 40 wide goes at 10..50, a right child 30 wide at 260..290, and a
        // middle child gets 50..260, inside which Gravity.apply places its measured size by
        // lp.gravity.
        final int middleLeft = parentLeft + mLeftWidth;
        final int middleRight = parentRight - mRightWidth;

        final int parentTop = getPaddingTop();
        final int parentBottom = b - t - getPaddingBottom();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                final int width = child.getMeasuredWidth();
                final int height = child.getMeasuredHeight();

                // Left children stack rightwards, right children stack leftwards, the rest fill the middle
                if (lp.position == LayoutParams.POSITION_LEFT) {
                    mTmpContainerRect.left = parentLeft + lp.leftMargin;
                    mTmpContainerRect.right = parentLeft + width + lp.rightMargin;
                    parentLeft += width + lp.rightMargin;
                } else if (lp.position == LayoutParams.POSITION_RIGHT) {
                    mTmpContainerRect.right = parentRight - lp.rightMargin;
                    mTmpContainerRect.left = parentRight - width - lp.leftMargin;
                    parentRight -= width + lp.leftMargin;
                } else {
                    mTmpContainerRect.left = middleLeft + lp.leftMargin;
                    mTmpContainerRect.right = middleRight - lp.rightMargin;
                }

                mTmpContainerRect.top = parentTop + lp.topMargin;
                mTmpContainerRect.bottom = parentBottom - lp.bottomMargin;

                Gravity.apply(lp.gravity, width, height, mTmpContainerRect, mTmpChildRect);

                child.layout(mTmpChildRect.left, mTmpChildRect.top,
                        mTmpChildRect.right, mTmpChildRect.bottom);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();

        mLeftWidth = 0;
        mRightWidth = 0;

        int maxWidth = 0;
        int maxHeight = 0;
        int childState = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each child is measured against this group's full spec with no width used, so
                // side and middle children do not limit each other here.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                if (lp.position == LayoutParams.POSITION_LEFT) {
                    mLeftWidth += Math.max(maxWidth, child.getMeasuredWidth()
                            + lp.leftMargin + lp.rightMargin);
                } else if (lp.position == LayoutParams.POSITION_RIGHT) {
                    mRightWidth += Math.max(maxWidth, child.getMeasuredWidth()
                            + lp.leftMargin + lp.rightMargin);
                } else {
                    maxWidth = Math.max(maxWidth, child.getMeasuredWidth()
                            + lp.leftMargin + lp.rightMargin);
                }

                maxHeight = Math.max(maxHeight, child.getMeasuredHeight()
                        + lp.topMargin + lp.bottomMargin);
                childState = combineMeasuredStates(childState, child.getMeasuredState());
            }
        }

        // Needed width is the widest middle child plus both side totals: a left child of 40 and a
        // right child of 30, measured before a middle child of 120, give 190, while height is the
        // tallest child with its margins.
        maxWidth += mLeftWidth + mRightWidth;

        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec,
                        childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setIncomplete() {
        warning.setVisibility(VISIBLE);
    }

    /**
     * The header's content description mirrors the label so accessibility services read the same
     * text.
     */
    public void setText(String text) {
        if(dropdown != null)
            dropdown.setContentDescription(text);

        this.text.setText(text);
    }

    /**
     * Acts as a toggle: an open section is hidden with the same id. On opening it records id and
     * the current label text before expanding, and the callback must already be set because it is
     * called without a null check.
     */
    public void show(int id) {
        if(isShowing()) {
            hide(id);
        } else {
            String text = this.text.getText().toString();
            MyListingsSettingsData.setTextId(id);
            MyListingsSettingsData.setDropdownActive(text);

            contentView.setVisibility(VISIBLE);
            arrow.setImageDrawable(context.getDrawable(R.drawable.up_arrow));

            callback.onDropdownExpand(this);
        }
    }

    public interface Callback {
        void onDropdownExpand(View v);
    }

    /**
     * Position picks the column; any value other than left or right is treated as middle. The
     * constructors shown read only size and margins from XML, so position and gravity keep their
     * defaults unless set in code.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public static int POSITION_MIDDLE = 0;
        public static int POSITION_LEFT = 1;
        public static int POSITION_RIGHT = 2;

        public int gravity = Gravity.TOP | Gravity.START;
        public int position = POSITION_MIDDLE;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
