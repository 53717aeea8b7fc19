/*
 * Immutable pair of counts for a notification's recipients, the total and how many opted out, both
 * fixed at construction.
 */
package com.pelvatro.sentrismartv2.data;

public class NotificationRecipientsResponse {
    private final int nrRecipients;
    private final int nrOptedOut;

    public NotificationRecipientsResponse(int numberOfRecipients, int optedOut) {
        nrRecipients = numberOfRecipients;
        nrOptedOut = optedOut;
    }

    public int getNrOptedOut() {
        return nrOptedOut;
    }

    public int getNrRecipients() {
        return nrRecipients;
    }
}
