/*
 * A RefreshableListView whose constructor runs a pull-down setup hook. A separate pull-up hook
 * tints the inherited bottom view opaque light grey.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshListView extends RefreshableListView {
	
	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addPullDownRefreshFeature(context);
	}

	private void addPullDownRefreshFeature(Context context) {
	}
	
	private void addPullUpRefreshFeature(Context context) {
		 mListBottomView.setBackgroundColor(0xffe0e0e0);
	}
}
