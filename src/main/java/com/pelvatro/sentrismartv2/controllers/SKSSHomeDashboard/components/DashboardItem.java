/*
 * A dashboard tile view: callers first store a title, picture, type, click listener, width mode
 * and refresh flag through the setters, then call initView, which inflates the tile layout into
 * this view, sizes it, adds a side margin and copies the stored values into the child views. Most
 * setters only store a value, so anything set after initView does not reach the screen. The
 * exception is setBadgeCount, which also refreshes the badge once initView has looked up the badge
 * views. Each initView call inflates another copy of the layout into this view.
 */
package com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatro.sentrismartv2.R;

public class DashboardItem extends ConstraintLayout {

    /**
     * Read only inside initView to show or hide the refresh icon, so it must be set before that
     * call.
     */
    private boolean showRefreshIndicator = false;
    /**
     * Selects full screen width in initView, and also suppresses the start margin that a narrow
     * even tile would get.
     */
    private boolean isWide;
    private String title;
    private int picture;
    /**
     * Zero or negative hides the badge; only positive counts are shown as text.
     */
    private int badgeCountValue = 0;
    private Type itemType;
    /**
     * Attached to the container only inside initView, so a listener set later never reaches the
     * view.
     */
    private OnClickListener listener;
    private TextView tileText;
    private TextView badgeCount;
    private ImageView tileImage;
    private ImageView refreshIndicator;
    private ConstraintLayout badgeContainer;
    private ConstraintLayout dashboardItemContainer;

    public String getTitle() {
        return this.title;
    }

    public Type getItemType() {
        return this.itemType;
    }

    public enum Type {
        VIEW_CALENDAR,
        MY_ITINERARIES,
        MY_LISTINGS,
        SAM,
        LOCKBOX_SERVICE
    }

    public DashboardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public DashboardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public DashboardItem(Context context) {
        super(context);
    }

    /**
     * isOdd chooses the margin side: odd tiles get an end margin, even narrow tiles a start
     * margin, and even wide tiles none.
     */
    public void initView(boolean isOdd) {
        View view = inflate(this.getContext(), R.layout.view_tile, this);
        tileImage = view.findViewById(R.id.sksshsDashboardTileImage);
        tileText = view.findViewById(R.id.sksshsDashboardTileText);
        dashboardItemContainer = view.findViewById(R.id.dashboardItemContainer);
        dashboardItemContainer.setOnClickListener(listener);
        refreshIndicator = view.findViewById(R.id.refreshIndicator);
        badgeContainer = view.findViewById(R.id.badgeCountContainer);
        badgeCount = view.findViewById(R.id.badgeCount);

        // Width comes from the screen, not the parent: on a 1080 px wide display a wide tile gets
        // 1080 px and a narrow one (int)(1080 * 0.50) = 540 px.
        if (isWide) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = this.getContext().getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = (int) (this.getContext().getResources().getDisplayMetrics().widthPixels * 0.50);
            view.setLayoutParams(layoutParams);
        }

        // Apply some margin
        final float scale = getContext().getApplicationContext().getResources().getDisplayMetrics().density;
        // Converts 8 dp to pixels, rounding to nearest; with density 2.75 this is (int)(22 + 0.5)
        // = 22 px.
        int pixel = (int) (8 * scale + 0.5f);
        if (isOdd) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)dashboardItemContainer.getLayoutParams();
            params.setMarginEnd(pixel);
            dashboardItemContainer.setLayoutParams(params);
        } else {
            if (!isWide) { // We do not need margin if could be as wide as the parent
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)dashboardItemContainer.getLayoutParams();
                params.setMarginStart(pixel);
                dashboardItemContainer.setLayoutParams(params);
            }
        }

        if (showRefreshIndicator) {
            refreshIndicator.setVisibility(VISIBLE);
        } else {
            refreshIndicator.setVisibility(GONE);
        }

        // Runs after the lookups above, so the badge views are no longer null here.
        setBadgeCountData();
        tileImage.setImageResource(picture);
        tileText.setText(title);
    }

    /**
     * Before initView only the value is stored; the null check skips the view update, and initView
     * later applies the stored count.
     */
    public void setBadgeCount(int badgeCount) {
        this.badgeCountValue = badgeCount;
        if (badgeContainer != null) {
            setBadgeCountData();
        }
    }

    /**
     * Needs initView to have run first, because it uses the badge views without a null check.
     */
    public void setBadgeCountData() {

        if (badgeCountValue > 0) {
            badgeContainer.setVisibility(VISIBLE);
            badgeCount.setText(String.valueOf(badgeCountValue));
        } else {
            badgeContainer.setVisibility(GONE);
        }
    }

    public void setItemType(Type type) {
        this.itemType = type;
    }

    public void setPicture(int pictureId) {
        this.picture = pictureId;
    }

    public void setTitle(String title){
        this.title = title;
    }

    /**
     * Must be called before initView for clicks to reach the listener.
     */
    public void setCLickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setIsWide(boolean isWide) {
        this.isWide = isWide;
    }

    public void setShowRefreshIndicator(boolean showRefreshIndicator) { this.showRefreshIndicator = showRefreshIndicator; }
}
