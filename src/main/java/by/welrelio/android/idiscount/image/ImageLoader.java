/*
 * Contract for showing an image from a URI or Base64 string in a view.
 */
package by.welrelio.android.idiscount.image;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(String uri, ImageView imageView);

    void loadBase64Image(String base64Image, ImageView imageView);
}
