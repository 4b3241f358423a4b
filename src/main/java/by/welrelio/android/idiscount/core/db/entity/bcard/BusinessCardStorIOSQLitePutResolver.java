package by.welrelio.android.idiscount.core.db.entity.bcard;

import android.content.ContentValues;

import com.d.a.c.b.d.a_2;
import com.d.a.c.c.b_2;
import com.d.a.c.c.e_2;

public class BusinessCardStorIOSQLitePutResolver extends a_2<BusinessCard> {

    @Override
    public b_2 mapToInsertQuery(BusinessCard object) {
        return b_2.d()
                .a("table_bcard")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(BusinessCard object) {
        return e_2.e()
                .a("table_bcard")
                .a("bcard_id = ?")
                .a(new Integer[]{object.id})
                .a();
    }

    @Override
    public ContentValues mapToContentValues(BusinessCard object) {
        ContentValues contentValues = new ContentValues(16);

        contentValues.put("bcard_id", object.id);
        contentValues.put("bcard_first_image_url", object.firstImageUrl);
        contentValues.put("bcard_second_image_url", object.secondImageUrl);
        contentValues.put("bcard_first_image_base64", object.firstImageBase64);
        contentValues.put("bcard_second_image_base64", object.secondImageBase64);
        contentValues.put("bcard_full_name", object.fullname);
        contentValues.put("bcard_organization", object.organization);
        contentValues.put("bcard_position_stuff", object.positionStuff);
        contentValues.put("bcard_note", object.note);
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
