/*
 * Rebuilds a BusinessCard from a database row. The generated base mapper fills the plain columns
 * first. The phones, addresses and emails are stored as JSON text in their own columns and are
 * parsed here into typed lists. The main phone is parsed from a separate JSON column. All parsing
 * goes through the object returned by PhoneNumbers.getPhoneUtil().
 */
package by.welrelio.android.idiscount.core.db.bcard;

import android.database.Cursor;
import android.text.TextUtils;

import by.welrelio.android.idiscount.core.db.entity.bcard.Address;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCardStorIOSQLiteGetResolver;
import by.welrelio.android.idiscount.core.db.entity.bcard.Email;
import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * BusinessCardGetResolver is a redefined {@link BusinessCardStorIOSQLiteGetResolver} class.
 * the class add the ability to deserialize fields {@code Phone}, {@code Address},
 * {@code Email} and the main phone from JSON.
 */
public class BusinessCardGetResolver extends BusinessCardStorIOSQLiteGetResolver {
    @Override
    public BusinessCard mapFromCursor(Cursor cursor) {
        BusinessCard businessCard = super.mapFromCursor(cursor);

        // The list starts out empty, so a NULL bcard_phones_json column gives an empty phone list
        // rather than null; the addresses and emails below follow the same pattern.
        List<Phone> phones = new ArrayList<>();
        String phonesJson = cursor.getString(cursor.getColumnIndex("bcard_phones_json"));
        if (phonesJson != null) {
            // The anonymous TypeToken subclass keeps the element type List<Phone>, which a plain
            // class literal would lose to erasure.
            phones = PhoneNumbers.getPhoneUtil().fromJson(phonesJson,
                    new TypeToken<List<Phone>>() {}.getType());
        }
        businessCard.setPhones(phones);

        List<Address> addresses = new ArrayList<>();
        String addressesJson = cursor.getString(cursor.getColumnIndex("bcard_addresses_json"));
        if (addressesJson != null) {
            addresses = PhoneNumbers.getPhoneUtil().fromJson(addressesJson,
                    new TypeToken<List<Address>>() {}.getType());
        }
        businessCard.setAddresses(addresses);

        List<Email> emails = new ArrayList<>();
        String emailsJson = cursor.getString(cursor.getColumnIndex("bcard_emails_json"));
        if (emailsJson != null) {
            emails = PhoneNumbers.getPhoneUtil().fromJson(emailsJson,
                    new TypeToken<List<Email>>() {}.getType());
        }
        businessCard.setEmails(emails);

        // Unlike the lists, the main phone is set only when its column is neither NULL nor an
        // empty string; otherwise setMainPhone is not called at all.
        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("bcard_main_phone_json")))) {
            Phone mainPhone = PhoneNumbers.getPhoneUtil().fromJson(cursor.getString(cursor.getColumnIndex("bcard_main_phone_json")), Phone.class);
            businessCard.setMainPhone(mainPhone);
        }

        return businessCard;
    }
}
