/*
 * Reads one table_company row into a Company by writing its package-visible fields. Addresses,
 * phones and emails arrive as the raw strings stored in the table. The list fields, country,
 * currency and shops are not filled here, so they keep their constructor defaults.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

/**
 * The type Company get resolver.
 */
public class CompanyStorIOSQLiteGetResolver extends DefaultGetResolver<Company> {

    @NonNull
    @Override
    public Company mapFromCursor(@NonNull Cursor cursor) {

        // The no-argument constructor leaves the lists as empty ArrayLists, and this mapping keeps
        // them that way.
        Company company = new Company();

        company.companyId = cursor.getLong(
                cursor.getColumnIndex("company_id"));
        company.legalName = cursor.getString(
                cursor.getColumnIndex("company_legal_name"));
        company.brand = cursor.getString(
                cursor.getColumnIndex("company_brand"));
        // Only the string forms are loaded; nothing here splits them into the lists.
        company.addressesString = cursor.getString(
                cursor.getColumnIndex("company_addresses"));
        company.phonesString = cursor.getString(
                cursor.getColumnIndex("company_phones"));
        company.emailsString = cursor.getString(
                cursor.getColumnIndex("company_emails"));
        company.url = cursor.getString(
                cursor.getColumnIndex("company_url"));
        // The NULL check leaves the Integer clubId null for a missing club, so a later put writes
        // NULL back instead of a number.
        if (!cursor.isNull(cursor.getColumnIndex("company_club_id"))){
            company.clubId =cursor.getInt(
                    cursor.getColumnIndex("company_club_id"));
        }
        // These columns are read with getString, so a NULL column gives a null field.
        company.logoUrl = cursor.getString(cursor.getColumnIndex("company_logo_url"));
        company.category = cursor.getString(cursor.getColumnIndex("company_category"));
        company.background = cursor.getString(cursor.getColumnIndex("company_background"));

        return company;
    }
}
