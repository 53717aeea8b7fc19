// Stand-in for a Cloud Firestore query over one in-memory collection, optionally filtered by document id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore firestore;
    final String collection;
    private final List<?> ids;

    Query(FirebaseFirestore firestore, String collection, List<?> ids) {
        this.firestore = firestore;
        this.collection = collection;
        this.ids = ids;
    }

    public Query whereIn(FieldPath fieldPath, List<?> values) {
        return new Query(firestore, collection, new ArrayList<>(values));
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot(new HashMap<>()));
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        // The metadataChanges choice is ignored; no snapshot here ever changes only in metadata.
        Listener l = new Listener(this, listener);
        firestore.listen(l, true);
        return () -> firestore.listen(l, false);
    }

    /** Builds a snapshot of the matching documents; changes are counted against the documents last seen. */
    QuerySnapshot snapshot(Map<String, Map<String, Object>> seen) {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        List<DocumentChange> changes = new ArrayList<>();
        // Documents that have left the results are never reported as REMOVED here, as Firestore
        // would report them.
        for (Map.Entry<String, Map<String, Object>> e : firestore.documents(collection).entrySet()) {
            if (ids != null && !ids.contains(e.getKey())) continue;
            QueryDocumentSnapshot document = new QueryDocumentSnapshot(new DocumentReference(firestore, collection, e.getKey()), e.getValue());
            documents.add(document);
            if (!seen.containsKey(e.getKey())) changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
            else if (!seen.get(e.getKey()).equals(e.getValue())) changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
            seen.put(e.getKey(), e.getValue());
        }
        return new QuerySnapshot(documents, changes);
    }

    static class Listener {
        final Query query;
        private final EventListener<QuerySnapshot> listener;
        private final Map<String, Map<String, Object>> seen = new HashMap<>();

        Listener(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void deliver() {
            listener.onEvent(query.snapshot(seen), null);
        }
    }
}
