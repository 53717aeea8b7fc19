// Stand-in for a Cloud Firestore document reference: writes the document into the in-memory collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(firestore, collection + "/" + id + "/" + path);
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.set(collection, id, data);
        // Already complete when returned; Firestore completes it once the server confirms the
        // write.
        return Tasks.forResult(null);
    }
}
