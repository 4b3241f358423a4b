package by.welrelio.android.idiscount.core.db.shop.resolver;

import android.database.Cursor;
import android.support.annotation.NonNull;

import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.core.db.entity.ShopStorIOSQLiteGetResolver;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import com.google.a.e_2;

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

        Shop shop = super.mapFromCursor(cursor);

        e_2 gson = PhoneNumbers.getPhoneUtil();
        String phonesString = cursor.getString(cursor.getColumnIndex("shop_phones"));
        List<String> phones = phonesString != null ? gson.a(phonesString, new com.google.a.c.a_2<List<String>>(){}.b()) : null;
        shop.setPhones(phones);

        Type listType = new com.google.a.c.a_2<List<Shop.Timework>>() {}.b();
        List<Shop.Timework> timeworks = gson.a(shop.getTimeworksJson(), listType);
        shop.setTimeworks(timeworks);

        return shop;
    }
}
