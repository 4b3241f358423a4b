/*
 * RxJava Func1 that casts its input to BusinessCard and returns AddCardPresenterImpl.attachImage
 * with the Uri fixed at creation; an input of any other type throws ClassCastException.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.net.Uri;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class AttachImageFunc implements rx.functions.Func1 {

    private final Uri uri;

    private AttachImageFunc(Uri uri) {
        this.uri = uri;
    }

    public static rx.functions.Func1 create(Uri uri) {
        return new AttachImageFunc(uri);
    }

    @Override
    public Object call(Object businessCard) {
        return AddCardPresenterImpl.attachImage(uri, (BusinessCard) businessCard);
    }
}
