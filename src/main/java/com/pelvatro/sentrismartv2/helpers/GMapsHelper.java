package com.pelvatro.sentrismartv2.helpers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.stream.Collectors;

public class GMapsHelper {

    public static boolean isAppInstalled() {
        try {
            // On Android 11 and later this lookup needs package visibility declared in the
            // manifest; without it the method always returns false.
            SentriSmart.getContext().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openMap(String mapUrl) {

        try {

            if (mapUrl != null) {

                // When Google Maps is not installed, the intent is left open to any app able to
                // handle the URL.
                Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));

                if (isAppInstalled()) {
                    navigation.setPackage("com.google.android.apps.maps");
                }

                AppData.getActivity().startActivity(navigation);
            }

        } catch (Exception ignored) { }
    }
    /**
     * Builds a google map route URL.
     * @param origin The route origin. Can be an address or lat/lng coordinates
     * @param destination The route destination. Can be an address or lat/lng coordinates
     * @param waypoints An optional ArrayList<String> containing way points, each of which has to be an address
     * */
    public static String buildRouteURL(String origin, String destination, ArrayList<String> waypoints) throws UnsupportedEncodingException {

        // origin and destination are inserted without URL encoding, so callers must encode them.
        // Only the waypoints are encoded here.
        String mapUrl = String.format("https://www.google.com/maps/dir/?api=1&origin=%s&destination=%s", origin, destination);

        if (waypoints != null && waypoints.size() > 0) {
            // Waypoints are joined with "|", which is then encoded to %7C along with the rest.
            String waypointList = waypoints.stream().collect(Collectors.joining("|"));
            String encodedWaypointList = URLEncoder.encode(waypointList, StandardCharsets.UTF_8.toString());
            mapUrl = mapUrl.concat("&waypoints=" + encodedWaypointList);
        }

        return  mapUrl;

    }



}
