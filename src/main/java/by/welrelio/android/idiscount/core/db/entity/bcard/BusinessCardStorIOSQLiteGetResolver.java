/*
 * Rebuilds a BusinessCard from one cursor row, reading each value by column name, so every bcard_
 * column named here must be in the query's result. The get resolver is the read half of the
 * mapping whose put resolver writes the same sixteen columns, so a column added on one side must
 * be added on the other.
 */
package by.welrelio.android.idiscount.core.db.entity.bcard;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class BusinessCardStorIOSQLiteGetResolver extends DefaultGetResolver<BusinessCard> {

    @Override
    public BusinessCard mapFromCursor(Cursor cursor) {
        BusinessCard businessCard = new BusinessCard();

        // A NULL id is skipped, leaving the field at whatever the new BusinessCard starts with
        // instead of reading the NULL as a number.
        if (!cursor.isNull(cursor.getColumnIndex("bcard_id"))) {
            businessCard.id = cursor.getInt(cursor.getColumnIndex("bcard_id"));
        }

        // Text columns are copied as they are, so a NULL in the table becomes a null field.
        businessCard.firstImageUrl = cursor.getString(cursor.getColumnIndex("bcard_first_image_url"));
        businessCard.secondImageUrl = cursor.getString(cursor.getColumnIndex("bcard_second_image_url"));
        businessCard.firstImageBase64 = cursor.getString(cursor.getColumnIndex("bcard_first_image_base64"));
        businessCard.secondImageBase64 = cursor.getString(cursor.getColumnIndex("bcard_second_image_base64"));

        businessCard.fullname = cursor.getString(cursor.getColumnIndex("bcard_full_name"));
        businessCard.organization = cursor.getString(cursor.getColumnIndex("bcard_organization"));
        businessCard.positionStuff = cursor.getString(cursor.getColumnIndex("bcard_position_stuff"));
        businessCard.note = cursor.getString(cursor.getColumnIndex("bcard_note"));
        // The flag is stored as an integer: 1 gives true, and 0 or any other value gives false.
        businessCard.isSynchronized = cursor.getInt(cursor.getColumnIndex("bcard_is_synchronized")) == 1;

        businessCard.deepLink = cursor.getString(cursor.getColumnIndex("bcard_deep_link"));
        businessCard.previewUrl = cursor.getString(cursor.getColumnIndex("bcard_preview_url"));

        // The phone, email, address and main phone data stay as raw JSON strings here, and nothing
        // is parsed on read.
        businessCard.phonesJson = cursor.getString(cursor.getColumnIndex("bcard_phones_json"));
        businessCard.emailsJson = cursor.getString(cursor.getColumnIndex("bcard_emails_json"));
        businessCard.addressesJson = cursor.getString(cursor.getColumnIndex("bcard_addresses_json"));
        businessCard.mainPhoneJson = cursor.getString(cursor.getColumnIndex("bcard_main_phone_json"));

        return businessCard;
    }
}
