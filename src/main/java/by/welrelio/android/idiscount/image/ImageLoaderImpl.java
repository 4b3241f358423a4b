/*
 * Loads images into ImageViews through a Glide RequestManager, with disk caching set to ALL for
 * both paths.
 */
package by.welrelio.android.idiscount.image;

import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

public class ImageLoaderImpl implements ImageLoader {

    private final RequestManager requests;

    public ImageLoaderImpl(RequestManager requests) {
        this.requests = requests;
    }

    @Override
    public void loadImage(String uri, ImageView imageView) {
        // Animation and transformation are turned off, so the image appears as loaded.
        requests.load(uri).dontAnimate().dontTransform().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void loadBase64Image(String base64Image, ImageView imageView) {
        // The text is decoded to bytes before Glide is called, so malformed Base64 throws
        // IllegalArgumentException here.
        requests.load(Base64.decode(base64Image, Base64.DEFAULT)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView);
    }
}
