// Stand-in for a Cloud Storage object reference: reads and writes one object of an in-memory bucket.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.objects.get(path);
        }
        // Both failures here are IOExceptions, whereas Firebase fails these tasks with a
        // StorageException.
        if (bytes == null) return Tasks.forException(new IOException("Object does not exist at location: " + path));
        if (bytes.length > maxDownloadSizeBytes) return Tasks.forException(new IOException("The maximum allowed buffer size was exceeded."));
        return Tasks.forResult(bytes.clone());
    }

    /**
     * Completes at once with the caller's own array, whereas Firebase returns an UploadTask whose
     * result is a TaskSnapshot.
     */
    public Task<byte[]> putBytes(byte[] bytes) {
        synchronized (storage) {
            storage.objects.put(path, bytes.clone());
        }
        return Tasks.forResult(bytes);
    }

    /** The object is copied to a temporary file, whose file URI is the download URL. */
    public Task<Uri> getDownloadUrl() {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.objects.get(path);
        }
        if (bytes == null) return Tasks.forException(new IOException("Object does not exist at location: " + path));
        try {
            File file = File.createTempFile("storage", path.replaceAll("[^A-Za-z0-9.]", "_"));
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return Tasks.forResult(Uri.fromFile(file));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
