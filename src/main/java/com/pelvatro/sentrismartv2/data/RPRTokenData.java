/*
 * Holds an access token, a URL and the token's expiry as a UTC date-time string, and works out
 * from that string whether the token can still be used. Callers fill the fields through the
 * setters, and isExpired reads only the expiry string.
 */
package com.pelvatro.sentrismartv2.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RPRTokenData {
    private String full_url;
    private String access_token;
    private String expires_at;

    public String getAccessToken() {
        return access_token;
    }

    public String getAccessTokenUrl() { return full_url; }

    public String getExpiresAt() {return expires_at; }

    /**
     * The result starts as expired and becomes not expired only when the string parses and lies
     * strictly after the current clock. A null, empty or unparseable value, or one equal to now,
     * counts as expired. For example, "2030-01-01T00:00:00Z" loses its Z, parses as UTC and
     * returns false until that moment.
     */
    public boolean isExpired() {
        boolean expired = true;
        if ((expires_at != null) && (!expires_at.isEmpty())) {
            try {
                String UTCDateTime = expires_at;
                // Remove the 'Z' from the date string in order to parse correctly
                try {
                    if (expires_at.endsWith("Z")) {
                        UTCDateTime = expires_at.substring(0, expires_at.length() - 1);
                    }
                }
                catch (Exception e2) {}

                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // The pattern has no zone field, so the zone is fixed here and the text is read as
                // UTC.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date expires = dateFormat.parse(UTCDateTime);
                long utcTimeStamp = System.currentTimeMillis();
                if (expires.getTime() > utcTimeStamp) {
                    expired = false;
                }
            } catch (Exception e) {
            }
        }

        return expired;
    }

    public void setAccessToken(String access_token) { this.access_token = access_token; }

    public void setAccessTokenUrl(String access_token_url) { this.full_url = access_token_url; }

    public void setExpiresAt(String expires_at) { this.expires_at = expires_at; }
}
