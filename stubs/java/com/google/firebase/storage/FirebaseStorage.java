// Stand-in for Cloud Storage for Firebase (a server here out of reach): each bucket keeps its objects in memory.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> BUCKETS = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();
    final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static synchronized FirebaseStorage getInstance(FirebaseApp app, String url) {
        return BUCKETS.computeIfAbsent(url, FirebaseStorage::new);
    }

    public StorageReference getReference(String path) {
        return new StorageReference(this, path.startsWith("/") ? path.substring(1) : path);
    }
}
