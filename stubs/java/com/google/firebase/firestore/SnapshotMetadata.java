// Stand-in for Cloud Firestore snapshot metadata.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    public boolean isFromCache() {
        return false;
    }
}
