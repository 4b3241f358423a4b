/*
 * Extends the generated Shop mapping by decoding two JSON fields with the Gson from
 * PhoneNumbers.getPhoneUtil(). The phone list is read straight from the shop_phones column. The
 * timework list is decoded from the JSON text the base mapping already placed on the shop.
 */
package by.welrelio.android.idiscount.core.db.shop.resolver;

import android.database.Cursor;
import android.support.annotation.NonNull;

import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.core.db.entity.ShopStorIOSQLiteGetResolver;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type Shop get resolver.
 */
public class ShopGetResolver extends ShopStorIOSQLiteGetResolver {

    public ShopGetResolver() {

    }

    @Override
    public Shop mapFromCursor(@NonNull Cursor cursor) {

        // The base mapping runs first; it also supplies the timework JSON used below.
        Shop shop = super.mapFromCursor(cursor);

        Gson gson = PhoneNumbers.getPhoneUtil();
        String phonesString = cursor.getString(cursor.getColumnIndex("shop_phones"));
        // A NULL column gives a null phone list instead of an empty one.
        List<String> phones = phonesString != null ? gson.fromJson(phonesString, new com.google.gson.reflect.TypeToken<List<String>>(){}.getType()) : null;
        shop.setPhones(phones);

        Type listType = new com.google.gson.reflect.TypeToken<List<Shop.Timework>>() {}.getType();
        // Gson returns null for a null string, so a shop without timework JSON gets null
        // timeworks.
        List<Shop.Timework> timeworks = gson.fromJson(shop.getTimeworksJson(), listType);
        shop.setTimeworks(timeworks);

        return shop;
    }
}
