/*
 * A Glide transformation that crops a bitmap to a circle. It takes the largest centred square of
 * the source and draws it as a filled, antialiased circle onto a square ARGB_8888 bitmap.
 */
package by.welrelio.android.idiscount.ui.view.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

public class CropCircleTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;

    public CropCircleTransformation(Context context) {
        this(com.bumptech.glide.Glide.get(context).getBitmapPool());
    }

    public CropCircleTransformation(BitmapPool bitmapProviderPool) {
        this.bitmapPool = bitmapProviderPool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // These offsets centre the square: a 300 x 200 source gives size 200, x 50 and y 0.
        int x = (bitmap.getWidth() - size) / 2;
        int y = (bitmap.getHeight() - size) / 2;
        Bitmap bitmap2 = this.bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        // Reuses a pooled bitmap of this size when the pool has one, otherwise allocates a new
        // one.
        Bitmap result = bitmap2 == null ? Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888) : bitmap2;
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            // Shifting the shader by the negative offset makes canvas point (0,0) sample source
            // point (x,y), so the circle covers the centred square.
            matrix.setTranslate((float) (-x), (float) (-y));
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = ((float) size) / 2.0f;
        canvas.drawCircle(r, r, r, paint);
        // The result is wrapped together with the pool so Glide can return it there once it is
        // released.
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(result, this.bitmapPool);
    }

    @Override
    public String getId() {
        return "CropCircleTransformation()";
    }
}
