package by.welrelio.android.idiscount.ui.addbcard;

import android.net.Uri;

final class CardFromOcrFunc implements f.c.d_2 {

    private final Uri uri;

    private CardFromOcrFunc(Uri uri) {
        this.uri = uri;
    }

    public static f.c.d_2 create(Uri uri) {
        return new CardFromOcrFunc(uri);
    }

    @Override
    public Object a(Object scannedCardData) {
        return AddCardPresenterImpl.cardFromOcr(uri, (ScannedCardData) scannedCardData);
    }
}
