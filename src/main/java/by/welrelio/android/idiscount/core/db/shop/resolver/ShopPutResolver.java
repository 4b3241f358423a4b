/*
 * Writes the shop's phone list as JSON into shop_phones, on top of the generated column values.
 */
package by.welrelio.android.idiscount.core.db.shop.resolver;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.core.db.entity.ShopStorIOSQLitePutResolver;
import by.welrelio.android.idiscount.util.PhoneNumbers;

/**
 * The type Shop put resolver.
 */
public class ShopPutResolver extends ShopStorIOSQLitePutResolver {

    public ShopPutResolver() {

    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Shop object) {

        ContentValues contentValues = super.mapToContentValues(object);

        // It uses the same Gson source as ShopGetResolver, so the list decodes back. A null list
        // is written as the text "null", which decodes to null.
        contentValues.put("shop_phones",
                PhoneNumbers.getPhoneUtil().toJson(object.getPhones()));

        return contentValues;
    }
}
