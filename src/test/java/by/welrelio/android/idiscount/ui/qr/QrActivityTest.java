/*
 * Logs in through BcardsKit with a fresh account and creates a business card. It then opens the QR
 * screen with the card's deep link and the last segment of the card's preview URL. The shown
 * bitmap is decoded with ZXing and must yield the deep link again. A tap on the barcode container
 * must finish the screen. The fixed screen qualifiers and NATIVE graphics give the drawn bitmap
 * real pixels to decode. The kit's server is stopped after each test.
 */
package by.welrelio.android.idiscount.ui.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.businesscards.BcardsKit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrActivityTest {
    private BcardsKit kit;

    @Before
    public void logIn() throws Exception {
        kit = new BcardsKit("qr@example.com");
    }

    @After
    public void stop() {
        kit.server.stop();
    }

    @Test
    public void theCardsLinkIsDrawnAsAReadableQrCodeAndATapCloses() throws Exception {
        BusinessCard card = kit.createCard("Olga Sidorova", "Book House");
        // Takes everything after the last slash of the preview URL: a URL ending in /abc gives
        // abc.
        String path = card.getPreviewUrl().substring(card.getPreviewUrl().lastIndexOf('/') + 1);
        QrActivity screen = Robolectric.buildActivity(QrActivity.class,
                QrActivity.createIntent(RuntimeEnvironment.getApplication(), card.getDeepLink(), path)).setup().visible().get();
        ImageView image = (ImageView) screen.findViewById(R.id.iv_barcode);
        // Waits for the image to hold a BitmapDrawable, which the cast below needs.
        AppServer.await(() -> image.getDrawable() instanceof BitmapDrawable);

        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Copies the ARGB pixels row by row, with the stride equal to the width, into one array,
        // the form RGBLuminanceSource takes. HybridBinarizer then turns them into black and white
        // for the QR reader.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(card.getDeepLink(), text);

        screen.findViewById(R.id.ll_barcode_container).performClick();
        // isFinishing must already be true right after the click, without any wait.
        assertTrue(screen.isFinishing());
    }
}
