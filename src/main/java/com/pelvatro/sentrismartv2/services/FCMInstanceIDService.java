/*
 * When Firebase reports a token refresh, this reads the current instance-ID token, writes it to
 * the debug log and passes it to SentriSmart.updateNotificationToken.
 */
package com.pelvatro.sentrismartv2.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

public class FCMInstanceIDService extends FirebaseInstanceIdService
{
    public void onTokenRefresh()
    {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        AppData.debuglog("[FCMInstanceIDService] Refreshed messaging token: " + refreshedToken);

        SentriSmart.updateNotificationToken(refreshedToken);
    }
}
