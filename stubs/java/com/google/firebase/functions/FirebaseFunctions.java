// Stand-in for Cloud Functions for Firebase (a server here out of reach): runs the callable functions
// the app calls (create_chat) against the same app's in-memory Realtime Database.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFunctions {
    private final FirebaseApp app;

    private FirebaseFunctions(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseFunctions getInstance(FirebaseApp app) {
        return new FirebaseFunctions(app);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    Task<HttpsCallableResult> call(String name, Object data) {
        if (!"create_chat".equals(name)) {
            // Fails with IllegalArgumentException, where Firebase fails a missing function with
            // FirebaseFunctionsException and code NOT_FOUND.
            return Tasks.forException(new IllegalArgumentException("NOT_FOUND: " + name));
        }
        Map<?, ?> args = (Map<?, ?>) data;
        String caller = FirebaseAuth.getInstance(app).getUid();
        if (caller == null) {
            return Tasks.forException(new IllegalStateException("UNAUTHENTICATED"));
        }
        String other = String.valueOf(args.get("agentId"));
        FirebaseDatabase database = FirebaseDatabase.getInstance(app);
        DatabaseReference thread = database.getReference("threads").push();
        Map<String, Object> record = new HashMap<>();
        record.put("listingId", args.get("listingId"));
        record.put("users", caller + "," + other);
        record.put("isShowingAgentChat", args.get("isShowingAgentChat"));
        record.put("lastMessageTime", ServerValue.TIMESTAMP);
        thread.setValue(record);
        database.getReference("users").child(caller).child(thread.getKey()).setValue(ServerValue.TIMESTAMP);
        database.getReference("users").child(other).child(thread.getKey()).setValue(ServerValue.TIMESTAMP);
        HashMap<String, Object> result = new HashMap<>();
        result.put("threadId", thread.getKey());
        return Tasks.forResult(new HttpsCallableResult(result));
    }
}
