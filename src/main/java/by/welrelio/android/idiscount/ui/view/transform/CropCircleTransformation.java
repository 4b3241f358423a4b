package by.welrelio.android.idiscount.ui.view.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.a.a.d.b.a.c_2;
import com.a.a.d.b.k;
import com.a.a.d.g_2;

public class CropCircleTransformation implements g_2<Bitmap> {
    private c_2 bitmapPool;

    public CropCircleTransformation(Context context) {
        this(com.a.a.g_2.a(context).a());
    }

    public CropCircleTransformation(c_2 bitmapProviderPool) {
        this.bitmapPool = bitmapProviderPool;
    }

    @Override
    public k<Bitmap> a(k<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.b();
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int x = (bitmap.getWidth() - size) / 2;
        int y = (bitmap.getHeight() - size) / 2;
        Bitmap bitmap2 = this.bitmapPool.a(size, size, Bitmap.Config.ARGB_8888);
        Bitmap result = bitmap2 == null ? Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888) : bitmap2;
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate((float) (-x), (float) (-y));
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = ((float) size) / 2.0f;
        canvas.drawCircle(r, r, r, paint);
        return com.a.a.d.d.a.c_2.a(result, this.bitmapPool);
    }

    @Override
    public String a() {
        return "CropCircleTransformation()";
    }
}
