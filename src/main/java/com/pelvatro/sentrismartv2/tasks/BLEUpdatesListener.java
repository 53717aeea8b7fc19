/*
 * Callback interface with one method, which has the interface's own name and takes no arguments.
 */
package com.pelvatro.sentrismartv2.tasks;

public interface BLEUpdatesListener {
    void BLEUpdatesListener();
}
