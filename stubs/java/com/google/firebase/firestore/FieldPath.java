// Stand-in for Cloud Firestore field paths; only the document id path is used.
package com.google.firebase.firestore;

public class FieldPath {
    private static final FieldPath DOCUMENT_ID = new FieldPath();

    public static FieldPath documentId() {
        return DOCUMENT_ID;
    }
}
