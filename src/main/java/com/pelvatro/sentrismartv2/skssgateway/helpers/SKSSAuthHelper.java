/*
 * Reads and writes the gateway JWT stored in shared preferences under "skssAuthToken" and extracts
 * claims from its payload. Both claim readers split the token on dots, base64url-decode the middle
 * part and parse it as JSON. A token without exactly three parts yields null, while a payload
 * lacking the claim throws. The static pending flag is shared with
 * SKSSGatewayApi.performTokenRenewal, which raises and lowers it.
 */
package com.pelvatro.sentrismartv2.skssgateway.helpers;

import com.pelvatro.sentrismartv2.data.AppData;

import java.util.Base64;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SKSSAuthHelper {

    /**
     * Starts false and changes only through setIsPendingTokenRefresh.
     */
    private static boolean isPendingTokenRefresh;

    /**
     * Returns AppData's agent id when it is set. Otherwise it returns the JWT's id claim, which
     * getAgentIdFromJwt also copies into AppData when it begins with "AG".
     */
    public static String getAgentID() {
        if (AppData.getAgentID() != null) {
            return AppData.getAgentID();
        } else {
            return SKSSAuthHelper.getAgentIdFromJwt();
        }
    }

    public static String getAgentIdFromJwt() {
        String token = SKSSAuthHelper.getAuthToken();
        if (token == null) {
            return null;
        }

        String decodedPayload;
        String id = null;

        var parts = token.split("\\.");
        // Example: "x.y.z" splits into three parts and its middle part is decoded, while "x.y"
        // gives two parts and null is returned.
        if (parts.length == 3) {
            // JWT parts are base64url encoded
            decodedPayload = new String(Base64.getUrlDecoder().decode(parts[1]));

            try {
                // Parse the JSON payload
                JSONObject payloadObject = new JSONObject(decodedPayload);

                String tmpId = payloadObject.getString("id");
                // An id without the "AG" prefix is ignored: null is returned and AppData is left
                // unchanged.
                if (tmpId.startsWith("AG")) {
                    AppData.setAgentID(tmpId);
                    id = tmpId;
                }

            } catch (JSONException e) {
                // A payload that is not JSON or lacks "id" ends here as an unchecked
                // RuntimeException rather than null.
                throw new RuntimeException(e);
            }
        }

        return id;
    }

    public static String getAuthToken() {
        return AppData.getSharedPref("skssAuthToken", null);
    }

    public static Date getAuthTokenExpiration() {

        String token = SKSSAuthHelper.getAuthToken();
        if (token == null) {
            return null;
        }

        String decodedPayload;
        Date expDate = null;
        var parts = token.split("\\.");
        if (parts.length == 3) {
            // Get the payload part
            decodedPayload = new String(Base64.getUrlDecoder().decode(parts[1]));

            try {
                // Parse the JSON payload
                JSONObject payloadObject = new JSONObject(decodedPayload);

                long exp = payloadObject.getLong("exp");

                // exp is in seconds and Date expects milliseconds, so exp 1000 becomes 1,000,000
                // ms.
                exp = exp * 1000;

                expDate = new Date(exp);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        return expDate;
    }

    public static boolean isPendingTokenRefresh() {
        return isPendingTokenRefresh;
    }

    public static void setAuthToken(String token) {
        AppData.setSharedPref("skssAuthToken", token);
    }

    public static void setIsPendingTokenRefresh(boolean isPendingTokenRefresh) {
        SKSSAuthHelper.isPendingTokenRefresh = isPendingTokenRefresh;
    }
}
