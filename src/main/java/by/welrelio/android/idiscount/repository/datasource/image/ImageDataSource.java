/*
 * Creates destination files for photos in an "iDiscount" folder under the public Pictures
 * directory. It also reads any file into a Base64 string delivered through a Single.
 */
package by.welrelio.android.idiscount.repository.datasource.image;

import android.os.Environment;
import android.util.Base64;

import rx.Single;
import rx.SingleSubscriber;

import java.io.File;
import java.io.FileInputStream;

public class ImageDataSource {

    public File createImageFile() {
        // The name comes from the current time in milliseconds, so at 12345 ms the file is
        // img_12345.jpg. Two calls in the same millisecond get the same File.
        return new File(getPicturesDirectory(), String.format("img_%s.jpg", String.valueOf(System.currentTimeMillis())));
    }

    private File getPicturesDirectory() {
        File storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File appStorage = new File(storage, "iDiscount");

        // This creates the folder and any missing parents on first use, so callers can write to
        // the returned file's directory.
        if (!appStorage.exists()) {
            appStorage.mkdirs();
        }

        return appStorage;
    }

    public Single<String> encodeImage(String path) {
        return Single.create(subscriber -> readAndEncode(path, subscriber));
    }

    // Emits the file's content as Base64, or an empty string if it cannot be read
    static void readAndEncode(String path, SingleSubscriber subscriber) {
        try {
            File file = new File(path);
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] contents = new byte[(int) file.length()];
                fis.read(contents);
                // Base64.DEFAULT inserts line breaks into long output, so the string is
                // multi-line.
                subscriber.onSuccess(new String(Base64.encode(contents, Base64.DEFAULT)));
            }
        } catch (Exception e) {
            // A read failure is reported as success with an empty string, so subscribers must
            // check for "" instead of handling an error.
            subscriber.onSuccess("");
        }
    }

}
