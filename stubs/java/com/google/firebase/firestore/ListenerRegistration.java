// Stand-in for a Cloud Firestore listener registration.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
