// Stand-in for Cloud Firestore's choice of metadata-only snapshot events.
package com.google.firebase.firestore;

public enum MetadataChanges { INCLUDE, EXCLUDE }
