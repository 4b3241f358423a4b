package by.welrelio.android.idiscount.core.db.company;

import android.content.ContentValues;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.CompanyStorIOSQLitePutResolver;

import com.google.gson.Gson;

/**
 * CompanyPutResolver is a redefined {@link CompanyStorIOSQLitePutResolver} class.
 * the class add the ability to save emails, phones and addresses in internal
 * storage.
 */
public class CompanyPutResolver extends CompanyStorIOSQLitePutResolver {
    @Override
    public ContentValues mapToContentValues(Company company) {
        ContentValues contentValues = super.mapToContentValues(company);

        Gson gson  = new Gson();

        contentValues.put("company_phones", gson.toJson(company.getPhones()));
        contentValues.put("company_addresses", gson.toJson(company.getAddresses()));
        contentValues.put("company_emails", gson.toJson(company.getEmails()));

        return contentValues;
    }
}
