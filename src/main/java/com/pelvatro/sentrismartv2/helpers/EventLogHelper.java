package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.data.AppData;

public class EventLogHelper {

    /**
     * The page pointers form a ring of 0x300 pages. Valid values are 0 to 0x2FF.
     */
    private static final int MAX_PAGE_VALUE = 0x300; // 768 in decimal

    /**
     * Calculates the number of event log entries that need to be read from the lock
     * based on the event log pointers.
     *
     * @param pgStartHex  Start page pointer in hex string format
     * @param pgEndHex    End page pointer in hex string format  
     * @param pgUploadHex Upload page pointer in hex string format
     * @return Number of pages to read, or -1 if error
     */
    public static int calculatePagesToRead(String pgStartHex, String pgEndHex, String pgUploadHex) {
        try {
            // A null or non-hex string causes NumberFormatException and a result of -1.
            int pgStart = Integer.parseInt(pgStartHex, 16);
            int pgEnd = Integer.parseInt(pgEndHex, 16);
            int pgUpload = Integer.parseInt(pgUploadHex, 16);
            
            return calculatePagesToRead(pgStart, pgEnd, pgUpload);
            
        } catch (NumberFormatException e) {
            AppData.debuglog("EventLogHelper: Invalid hex string in page pointers: " + e.getMessage());
            return -1;
        }
    }

    /**
     * Calculates the number of event log entries that need to be read from the lock
     * using the protocol-specified algorithm.
     *
     * @param pgStart  Start page pointer as decimal integer
     * @param pgEnd    End page pointer as decimal integer
     * @param pgUpload Upload page pointer as decimal integer
     * @return Number of pages to read, or -1 if error
     */
    public static int calculatePagesToRead(int pgStart, int pgEnd, int pgUpload) {
        
        // Validate inputs
        if (pgStart < 0 || pgEnd < 0 || pgUpload < 0) {
            AppData.debuglog("EventLogHelper: Invalid negative page numbers");
            return -1;
        }
        
        if (pgStart >= MAX_PAGE_VALUE || pgEnd >= MAX_PAGE_VALUE || pgUpload >= MAX_PAGE_VALUE) {
            AppData.debuglog("EventLogHelper: Page numbers exceed maximum value (0x300)");
            return -1;
        }
        
        // If no new pages to read
        if (pgUpload == pgEnd) {
            AppData.debuglog("EventLogHelper: No new pages to read (pgUpload == pgEnd)");
            return 0;
        }
        
        int pagesToRead;
        
        // The easy way - simple subtraction
        if (pgEnd > pgUpload) {
            pagesToRead = pgEnd - pgUpload;
        }
        // The sucky way - need to handle wraparound
        else {
            // The count wraps past the end of the ring. For example, pgUpload=0x2F0 and
            // pgEnd=0x010 give (768-752)+16 = 32 pages.
            pagesToRead = (MAX_PAGE_VALUE - pgUpload) + pgEnd;
        }
        
        AppData.debuglog("EventLogHelper: Calculated pages to read: " + pagesToRead
            + " (pgStart=" + pgStart + ", pgEnd=" + pgEnd + ", pgUpload=" + pgUpload + ")");
        
        return pagesToRead;
    }

    /**
     * Gets a formatted log string for event log pointers for debugging
     *
     * @param pgStart     Start page pointer as hex string
     * @param pgEnd       End page pointer as hex string  
     * @param pgUpload    Upload page pointer as hex string
     * @param nextEventPl Next event plain pointer as hex string
     * @param nextEventSec Next event secure pointer as hex string
     * @return Formatted string with all pointer values and calculated pages to read
     */
    public static String getPointersSummary(String pgStart, String pgEnd, String pgUpload, 
                                          String nextEventPl, String nextEventSec) {
        try {
            int pgStartDec = Integer.parseInt(pgStart, 16);
            int pgEndDec = Integer.parseInt(pgEnd, 16);
            int pgUploadDec = Integer.parseInt(pgUpload, 16);
            int nextEventPlDec = Integer.parseInt(nextEventPl, 16);
            int nextEventSecDec = Integer.parseInt(nextEventSec, 16);
            
            return getPointersSummary(pgStartDec, pgEndDec, pgUploadDec, nextEventPlDec, nextEventSecDec);
            
        } catch (NumberFormatException e) {
            return "Invalid hex strings in event log pointers: " + e.getMessage();
        }
    }

    /**
     * Gets a formatted log string for event log pointers for debugging
     *
     * @param pgStart     Start page pointer as decimal
     * @param pgEnd       End page pointer as decimal
     * @param pgUpload    Upload page pointer as decimal
     * @param nextEventPl Next event plain pointer as decimal
     * @param nextEventSec Next event secure pointer as decimal
     * @return Formatted string with all pointer values and calculated pages to read
     */
    public static String getPointersSummary(int pgStart, int pgEnd, int pgUpload, 
                                          int nextEventPl, int nextEventSec) {
        
        // With invalid pointers the summary still prints, with Pages to Read shown as -1.
        int pagesToRead = calculatePagesToRead(pgStart, pgEnd, pgUpload);
        
        return String.format(
            "Event Log Pointers - Start: %d (0x%04X), End: %d (0x%04X), Upload: %d (0x%04X), " +
            "NextPlain: %d (0x%04X), NextSecure: %d (0x%04X), Pages to Read: %d",
            pgStart, pgStart, pgEnd, pgEnd, pgUpload, pgUpload,
            nextEventPl, nextEventPl, nextEventSec, nextEventSec, pagesToRead);
    }

}
