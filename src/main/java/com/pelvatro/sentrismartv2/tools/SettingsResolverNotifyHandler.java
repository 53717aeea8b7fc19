/*
 * Turns each Message posted by SettingsResolver's workers back into an onSettingsUpdate call with
 * the ListingSettingKey, run on the thread whose Looper this handler was bound to.
 */
package com.pelvatro.sentrismartv2.tools;

import android.os.Handler;
import android.os.Message;

public class SettingsResolverNotifyHandler extends Handler {

    public interface OnSettingsResolverUpdateListener
    {
        void onSettingsUpdate(ListingSettingKey key);
    }

    private final OnSettingsResolverUpdateListener _onSettingUpdate;

    public SettingsResolverNotifyHandler(OnSettingsResolverUpdateListener onSettingUpdate)
    {
        // The no-argument Handler constructor binds to the constructing thread's Looper.
        super();
        this._onSettingUpdate = onSettingUpdate;
    }

    @Override
    public void handleMessage(Message message) {
        ListingSettingKey key = (ListingSettingKey) message.obj;
        this._onSettingUpdate.onSettingsUpdate(key);
    }
}
