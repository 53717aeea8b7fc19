/*
 * One-method callback that receives a CellPhoneEnum; the bottom sheets here take it at
 * construction.
 */
package com.pelvatro.sentrismartv2.controllers.MyAccesses.Interface;

import com.pelvatro.sentrismartv2.controllers.MyAccesses.CellPhoneEnum;

public interface OnButtonClickListenerBottomSheet {
    void onButtonClick(CellPhoneEnum cellPhoneEnum);
}
