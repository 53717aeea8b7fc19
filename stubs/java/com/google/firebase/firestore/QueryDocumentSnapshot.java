// Stand-in for a Cloud Firestore document in a query result.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Unlike Firestore's, it is no DocumentSnapshot and lacks field getters.
 */
public class QueryDocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public Map<String, Object> getData() {
        return data;
    }

    public DocumentReference getReference() {
        return reference;
    }
}
