package by.welrelio.android.idiscount.core.db.bcard;

import android.content.ContentValues;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCardStorIOSQLitePutResolver;
import by.welrelio.android.idiscount.util.PhoneNumbers;

/**
 * BusinessCardPutResolver is a redefined {@link BusinessCardStorIOSQLitePutResolver} class.
 * the class add the ability to serialize fields {@code Phone}, {@code Address},
 * {@code Email} and the main phone to JSON.
 */
public class BusinessCardPutResolver extends BusinessCardStorIOSQLitePutResolver {
    @Override
    public ContentValues mapToContentValues(BusinessCard businessCard) {
        ContentValues contentValues = super.mapToContentValues(businessCard);

        if (businessCard.getMainPhone() != null) {
            contentValues.put("bcard_main_phone_json", PhoneNumbers.getPhoneUtil().toJson(businessCard.getMainPhone()));
        } else {
            contentValues.putNull("bcard_main_phone_json");
        }

        contentValues.put("bcard_phones_json", PhoneNumbers.getPhoneUtil().toJson(businessCard.getPhones()));
        contentValues.put("bcard_addresses_json", PhoneNumbers.getPhoneUtil().toJson(businessCard.getAddresses()));
        contentValues.put("bcard_emails_json", PhoneNumbers.getPhoneUtil().toJson(businessCard.getEmails()));

        return contentValues;
    }
}
