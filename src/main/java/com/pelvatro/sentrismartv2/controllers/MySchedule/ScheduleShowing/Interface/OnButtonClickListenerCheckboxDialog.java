/*
 * A single-method callback that hands a dialog's outcome back to its caller, delivering the button
 * answer and the item list together in one call.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Interface;

import com.pelvatro.sentrismartv2.controllers.MySchedule.adapter.ItemModel;

import java.util.List;

/**
 * Answer of a dialog with a confirm and a decline button and a list of ticked items: value is true
 * for the confirm button, and mItemModel holds every item with its ticked state.
 */
public interface OnButtonClickListenerCheckboxDialog {
    void onButtonClick(Boolean value, List<ItemModel> mItemModel);
}
