/*
 * RxJava Func1 that casts its input to ScannedCardData and returns
 * AddCardPresenterImpl.cardFromOcr for it together with the Uri captured at creation.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.net.Uri;

final class CardFromOcrFunc implements rx.functions.Func1 {

    private final Uri uri;

    private CardFromOcrFunc(Uri uri) {
        this.uri = uri;
    }

    public static rx.functions.Func1 create(Uri uri) {
        return new CardFromOcrFunc(uri);
    }

    @Override
    public Object call(Object scannedCardData) {
        return AddCardPresenterImpl.cardFromOcr(uri, (ScannedCardData) scannedCardData);
    }
}
