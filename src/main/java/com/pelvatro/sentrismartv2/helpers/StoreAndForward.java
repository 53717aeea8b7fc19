/*
 * Holds one stored API request: target URL, payload text, priority, attempt count, last-attempt
 * time as UTC text and a key, with a multi-line toString for logging.
 */
package com.pelvatro.sentrismartv2.helpers;

public class StoreAndForward {
    private int iAttempts;
    /**
     * Boxed so it can be null, which toString prints as "null".
     */
    private Integer iKey;
    private int iPriority;
    private String sApiUrl;
    private String sData;
    /**
     * Kept as text; no parsing or format check happens here.
     */
    private String sUTCLastAttemptDateTime;

    public String getApiUrl() {
        return sApiUrl;
    }

    public int getAttempts() {
        return iAttempts;
    }

    public String getData() {
        return sData;
    }

    public Integer getKey() {
        return iKey;
    }

    public int getPriority() {
        return iPriority;
    }

    public String getUTCLastAttemptDateTime() {
        return sUTCLastAttemptDateTime;
    }

    public void setApiUrl(String item) {
        sApiUrl = item;
    }

    public void setAttempts(int item) {
        iAttempts = item;
    }

    public void setData(String item) {
        sData = item;
    }

    public void setKey(Integer item) {
        iKey = item;
    }

    public void setPriority(int item) {
        iPriority = item;
    }

    public void setUTCLastAttemptDateTime(String date) {
        sUTCLastAttemptDateTime = date;
    }

    @Override
    public String toString() {
        // Fields appear one per line in a fixed order, key first.
        return "ID: " + iKey +
                "\nAPIURL: " + sApiUrl +
                "\nDATA: " + sData +
                "\nPRIORITY: " + iPriority +
                "\nAttempts: " + iAttempts +
                "\nUTCLastAttemptDateTime: " + sUTCLastAttemptDateTime;
    }

}
