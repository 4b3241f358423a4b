package by.welrelio.android.idiscount.ui.addbcard;

import android.net.Uri;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class AttachImageFunc implements f.c.d_2 {

    private final Uri uri;

    private AttachImageFunc(Uri uri) {
        this.uri = uri;
    }

    public static f.c.d_2 create(Uri uri) {
        return new AttachImageFunc(uri);
    }

    @Override
    public Object a(Object businessCard) {
        return AddCardPresenterImpl.attachImage(uri, (BusinessCard) businessCard);
    }
}
