// Stand-in for Firebase Authentication (a server here out of reach): signs in with a custom token by
// taking the user id from the token's "uid" claim.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();
    private FirebaseUser user;

    public static FirebaseAuth getInstance() {
        return instance(FirebaseApp.DEFAULT_APP_NAME);
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return instance(app.getName());
    }

    private static synchronized FirebaseAuth instance(String name) {
        return INSTANCES.computeIfAbsent(name, n -> new FirebaseAuth());
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        try {
            // The token's signature is never checked here, where Firebase sends the token to its
            // servers to verify.
            String[] parts = token.split("\\.");
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
            String uid = new JSONObject(payload).getString("uid");
            FirebaseUser signedIn = new FirebaseUser(uid);
            synchronized (this) {
                user = signedIn;
            }
            AuthResult result = () -> signedIn;
            // The task is already complete when returned, where Firebase completes it later, after
            // the server answers.
            return Tasks.forResult(result);
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("The custom token format is incorrect", e));
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return user;
    }

    public synchronized String getUid() {
        return user == null ? null : user.getUid();
    }

    public synchronized void signOut() {
        user = null;
    }
}
