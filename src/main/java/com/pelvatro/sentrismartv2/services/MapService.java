/*
 * Builds a geo: view intent from an address and starts it from the given activity; failures are
 * logged instead of thrown.
 */
package com.pelvatro.sentrismartv2.services;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelvatro.sentrismartv2.data.AppData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Hands an address to the device's map app.
 */
public class MapService {

    /**
     * Opens the address in a map app through a geo: query; the address is URL-encoded so spaces
     * and symbols survive, "1 Main St" becoming q=1+Main+St.
     */
    public static void navigateToMaps(Activity activity, String address) {
        try {
            // The 0,0 coordinates leave the position to the q search, so the map app resolves the
            // encoded address itself.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("geo:0,0?q=%s", URLEncoder.encode(address, "utf-8"))));
            activity.startActivity(intent);
        } catch (UnsupportedEncodingException | RuntimeException e) {
            AppData.debuglog("MapService navigateToMaps: " + e.getMessage());
        }
    }
}
