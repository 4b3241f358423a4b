/*
 * Downloads a URL synchronously with OkHttp into the app's cache directory and returns a file Uri
 * pointing to the saved copy.
 */
package by.welrelio.android.idiscount.core.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GcmRepository {

    private final OkHttpClient client;
    private final LocalStorage storage;

    public GcmRepository(OkHttpClient client, LocalStorage storage) {
        this.client = client;
        this.storage = storage;
    }

    // Downloads the file at the url into the local storage and returns its uri
    public Uri getFileUri(String url) throws IOException {
        // The file name is the hex form of the URL's hashCode, so the same URL always maps to, and
        // overwrites, the same file. URLs with equal hashes share a file. A hashCode of 255 gives
        // ff, and -1 gives ffffffff.
        File file = storage.getFile(Integer.toHexString(url.hashCode()));
        // execute() blocks the calling thread until a response arrives and throws IOException on a
        // network failure.
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        // A non-2xx status throws before the file is opened, and the finally block closes the
        // response on every path. The whole body is read into memory before it is written.
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(response.body().bytes());
            }
        } finally {
            response.close();
        }
        return Uri.fromFile(file);
    }
}
