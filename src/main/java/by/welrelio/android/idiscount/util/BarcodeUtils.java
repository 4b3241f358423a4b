/*
 * Produces barcode bitmaps with ZXing and handles image bytes and scaling. createBarcodeBitmap
 * picks a format from the value's length and digits, sizes the caption font to fit the width and
 * encodes the bars into the height left above the caption. drawBarcode then paints the bars and
 * the caption onto a white bitmap and rotates it. canEncodeBarcode runs the same format choice to
 * test a value. readFileAsBase64 reads a file URI into Base64 text off the main thread, and
 * resizeBitmap fits a bitmap to a target width.
 */
package by.welrelio.android.idiscount.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import rx.Single;
import rx.SingleSubscriber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class BarcodeUtils {

    /**
     * Emits the file's bytes as single-line Base64; the Uri must use the file scheme, since
     * java.io.File rejects other URIs and the error goes to onError.
     */
    public static Single<String> readFileAsBase64(final Uri imageUri) {
        // Reading runs on the io scheduler, and the result is delivered on the Android main thread
        // through the subscribeOn and observeOn calls chained at the end.
        return Single.create(new Single.OnSubscribe<String>() {
            @Override
            public void call(SingleSubscriber<? super String> subscriber) {
                InputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(new File(URI.create(imageUri.toString())));

                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, bytesRead);
                    }
                    // Base64.DEFAULT wraps its output into lines, so the newlines are stripped to
                    // give one continuous string.
                    subscriber.onSuccess(Base64.encodeToString(output.toByteArray(), Base64.DEFAULT).replace("\n", ""));
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    // Closes the stream whether reading succeeded or failed; errors from close are
                    // ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io());
    }

	/**
	 * Returns null when ZXing rejects the value; rotationDegree rotates the finished image.
	 */
	public static Bitmap createBarcodeBitmap(String barcodeValue, int width, int height, float rotationDegree) {
		Bitmap fullBitmap = null;
		try {
			MultiFormatWriter writer = new MultiFormatWriter();
			com.google.zxing.BarcodeFormat barcodeFormat = chooseBarcodeFormat(barcodeValue);
			Map<EncodeHintType, Object> hintsMap = new HashMap<EncodeHintType, Object>();
			// Margin hint of 5 dp, converted to pixels with the system density.
			hintsMap.put(EncodeHintType.MARGIN, AppUtils.dpToPx(5));
			// The bars get the height left after the caption text size and 10 more pixels, e.g.
			// height 100 with an unshrunk size of 27.7 gives round(62.3) = 62.
			BitMatrix bitMatrix = writer.encode(
					barcodeValue,
					barcodeFormat, 
					width, 
					Math.round(height - calculateTextSize(barcodeValue, width, height) - 10), 
					hintsMap);
			
			fullBitmap = drawBarcode(bitMatrix, barcodeValue, width, height, 40, rotationDegree);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return fullBitmap;
	}

	/**
	 * An all-digit value is matched by length: 13 gives EAN-13, 8 gives EAN-8, 12 gives UPC-A and
	 * 14 gives ITF; anything else is CODE_128.
	 */
	private static com.google.zxing.BarcodeFormat chooseBarcodeFormat(String barcodeValue) {
		com.google.zxing.BarcodeFormat barcodeFormat = 
			barcodeValue.length() == 13 && isAllDigits(barcodeValue) 
				? com.google.zxing.BarcodeFormat.EAN_13
				: barcodeValue.length() == 8 && isAllDigits(barcodeValue)
					? com.google.zxing.BarcodeFormat.EAN_8
					: barcodeValue.length() == 12 && isAllDigits(barcodeValue) 
						? com.google.zxing.BarcodeFormat.UPC_A
						: barcodeValue.length() == 14 && isAllDigits(barcodeValue)
							? com.google.zxing.BarcodeFormat.ITF
							: com.google.zxing.BarcodeFormat.CODE_128;

		// Fall back to CODE_128 when the value can't be encoded in the chosen format
		try {
			// Trial encode at a small size; a 13-digit value whose check digit fails makes EAN-13
			// throw, for example, so CODE_128 is used.
			new MultiFormatWriter().encode(barcodeValue, barcodeFormat, 50, 5);
		} catch (Exception e) {
			barcodeFormat = com.google.zxing.BarcodeFormat.CODE_128;
		}
		return barcodeFormat;
	}

	/**
	 * True when the value encodes in its chosen format at 100 by 20; any exception, including the
	 * one a null value raises inside chooseBarcodeFormat, gives false.
	 */
	static boolean canEncodeBarcode(String lastRawValue) {
		try {
			new MultiFormatWriter().encode(lastRawValue, chooseBarcodeFormat(lastRawValue), 100, 20);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Starts at 27.7% of the height, e.g. 55.4 for height 200, and shrinks only when the text
	 * would be wider than the bitmap.
	 */
	private static float calculateTextSize(String str, int width, int height) {
		Paint paint = new Paint();
		float size = height * 0.277f;
		paint.setTextSize(size);
		int textWidth = Math.round(paint.measureText(str));
		if (textWidth > width) {
			size = shrinkTextSize(str, width, paint);
		}
		return size;
	}

	/**
	 * Lowers the size by 1 until the measured width is strictly below the target width.
	 */
	private static float shrinkTextSize(String str, int width, Paint paint) {
		float size = paint.getTextSize();
		int textWidth = Math.round(paint.measureText(str));
		while (textWidth >= width) {
			size = size - 1;
			paint.setTextSize(size);
			textWidth = Math.round(paint.measureText(str));
		}
		return size;
	}

	/**
	 * False for null or empty strings; Character.isDigit also accepts non-ASCII Unicode digits.
	 */
	private static boolean isAllDigits(String str) {
		boolean result = false;
		if (!TextUtils.isEmpty(str)) {
			for (char ch : str.toCharArray()) {
				if (!Character.isDigit(ch)) {
					return result;
				}
			}
			result = true;
		}
		return result;
	}

	/**
	 * Paints the matrix pixel by pixel onto a white RGB_565 bitmap of the full requested size,
	 * draws the value near the bottom, then rotates the result.
	 */
	private static Bitmap drawBarcode(
			BitMatrix result,
			String rawValue, 
			int width, 
			int height,
			int additionalTextPadding,
			float rotationDegree) {
		Rect bounds = new Rect();
		
		Paint textPaint = new Paint();
		textPaint.setTextScaleX(1);
		textPaint.setAlpha(0);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(calculateTextSize(rawValue, width, height));
		
		// The caption's bounds at this size are used to centre it horizontally and to lift it by
		// its descent, so its lowest pixels touch the bottom edge.
		textPaint.getTextBounds(rawValue, 0, rawValue.length(), bounds);

		Bitmap barcodeResult = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		barcodeResult.eraseColor(Color.WHITE);

		// Only the matrix area is painted; the rest of the bitmap stays white from eraseColor.
		for (int x = 0; x < result.getWidth(); x++) {
			for (int y = 0; y < result.getHeight(); y++) {
				barcodeResult.setPixel(x, y, result.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}

		// setColor sets the alpha too, so the text is drawn opaque black despite the zero alpha
		// set earlier.
		textPaint.setColor(Color.BLACK);

		Canvas resultCanvas = new Canvas(barcodeResult);
		resultCanvas.drawText(rawValue, width / 2 - bounds.width() / 2, height - bounds.bottom, textPaint);
		
		Matrix matrix = new Matrix();
		matrix.postRotate(rotationDegree);
		// createBitmap frames the rotated result to its new bounds, so a 90-degree rotation yields
		// a height-by-width bitmap, and filtering smooths it.
		Bitmap rotated = Bitmap.createBitmap(barcodeResult, 0, 0, width, height, matrix, true);
		
		return rotated;
	}
	
	/**
	 * Scales the source so its width fills the target width, keeping its aspect ratio, and centres
	 * it vertically on a transparent ARGB_8888 bitmap.
	 */
	public static Bitmap resizeBitmap(Bitmap smallBitmap, int width, int height) {
		Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		float originalWidth = smallBitmap.getWidth();
		float originalHeight = smallBitmap.getHeight();
	
		Canvas canvas = new Canvas(resultBitmap);
		float scale = width / originalWidth;

		float xTranslation = 0.0f;
		// Example: 100x50 into 200x200 gives scale 2, a 200x100 image and a yTranslation of (200 -
		// 100) / 2 = 50.
		float yTranslation = (height - originalHeight * scale) / 2.0f;

		Matrix transformation = new Matrix();
		transformation.postTranslate(xTranslation, yTranslation);
		// preScale is applied before the translation, so the bitmap is scaled and then moved;
		// scaling after the move would also scale the offset.
		transformation.preScale(scale, scale);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		canvas.drawBitmap(smallBitmap, transformation, paint);
		
		return resultBitmap;
	}
}
