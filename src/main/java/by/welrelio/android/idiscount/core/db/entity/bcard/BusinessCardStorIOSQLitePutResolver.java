/*
 * Gives StorIO the insert query, the update query and the column values for writing a BusinessCard
 * to table_bcard. StorIO's default put picks either the update or the insert and writes the same
 * ContentValues with whichever it chooses.
 */
package by.welrelio.android.idiscount.core.db.entity.bcard;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class BusinessCardStorIOSQLitePutResolver extends DefaultPutResolver<BusinessCard> {

    @Override
    public InsertQuery mapToInsertQuery(BusinessCard object) {
        // The insert needs no where clause, because the row's key comes from bcard_id in the
        // content values.
        return InsertQuery.builder()
                .table("table_bcard")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(BusinessCard object) {
        // The update matches the existing row by bcard_id, the same key the delete resolver uses,
        // so repeated puts of one card target one row.
        return UpdateQuery.builder()
                .table("table_bcard")
                .where("bcard_id = ?")
                .whereArgs(new Integer[]{object.id})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(BusinessCard object) {
        // The capacity of 16 equals the number of columns put below and is only a sizing hint.
        ContentValues contentValues = new ContentValues(16);

        // The id is written too, so an inserted row carries the card's own id.
        contentValues.put("bcard_id", object.id);
        contentValues.put("bcard_first_image_url", object.firstImageUrl);
        contentValues.put("bcard_second_image_url", object.secondImageUrl);
        contentValues.put("bcard_first_image_base64", object.firstImageBase64);
        contentValues.put("bcard_second_image_base64", object.secondImageBase64);
        contentValues.put("bcard_full_name", object.fullname);
        contentValues.put("bcard_organization", object.organization);
        contentValues.put("bcard_position_stuff", object.positionStuff);
        contentValues.put("bcard_note", object.note);
        // The boolean is stored as 1 or 0, and the get resolver maps only 1 back to true.
        contentValues.put("bcard_is_synchronized", object.isSynchronized);

        contentValues.put("bcard_deep_link", object.deepLink);
        contentValues.put("bcard_preview_url", object.previewUrl);

        contentValues.put("bcard_phones_json", object.phonesJson);
        contentValues.put("bcard_emails_json", object.emailsJson);
        contentValues.put("bcard_addresses_json", object.addressesJson);
        contentValues.put("bcard_main_phone_json", object.mainPhoneJson);
        return contentValues;
    }
}
