package by.welrelio.android.idiscount.image;

import android.util.Base64;
import android.widget.ImageView;

import com.a.a.j_2;

public class ImageLoaderImpl implements ImageLoader {

    private final j_2 requests;

    public ImageLoaderImpl(j_2 requests) {
        this.requests = requests;
    }

    @Override
    public void loadImage(String uri, ImageView imageView) {
        requests.a(uri).b().a().a(com.a.a.d.b.b_2.ALL).a(imageView);
    }

    @Override
    public void loadBase64Image(String base64Image, ImageView imageView) {
        requests.a(Base64.decode(base64Image, Base64.DEFAULT)).a(com.a.a.d.b.b_2.ALL).a(imageView);
    }
}
