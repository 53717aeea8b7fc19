/*
 * A callback that passes a String tag and an Android Bundle together.
 */
package com.pelvatro.sentrismartv2.interfaces;

import android.os.Bundle;

public interface OnDataSendToView {
    public void sendData(String TAG, Bundle data);
}
