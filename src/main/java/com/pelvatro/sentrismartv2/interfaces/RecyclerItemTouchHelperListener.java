/*
 * A swipe callback that receives the RecyclerView view holder, an int direction and a position.
 */
package com.pelvatro.sentrismartv2.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerItemTouchHelperListener
{
	void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
}
