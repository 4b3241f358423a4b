/*
 * Maps Company to table_company for StorIO writes. It supplies an insert query, an update query
 * keyed on the company id, and eleven column values. The base resolver chooses between the insert
 * and the update.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class CompanyStorIOSQLitePutResolver extends DefaultPutResolver<Company> {

    @NonNull
    @Override
    public com.pushtorefresh.storio.sqlite.queries.InsertQuery mapToInsertQuery(@NonNull Company object) {
        // The insert only names the table; the columns come from mapToContentValues.
        return InsertQuery.builder()
                .table("table_company")
                .build();
    }

    @NonNull
    @Override
    public com.pushtorefresh.storio.sqlite.queries.UpdateQuery mapToUpdateQuery(@NonNull Company object) {
        // The update matches on the same company_id value that the delete resolver and the nested
        // discount lookup use.
        return UpdateQuery.builder()
                .table("table_company")
                .where("company_id = ?")
                .whereArgs(object.getId())
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Company object) {

        // The initial capacity of 11 matches the eleven columns put below.
        ContentValues contentValues = new ContentValues(11);
        contentValues.put("company_id", object.getCompanyId());
        contentValues.put("company_legal_name", object.getLegalName());
        contentValues.put("company_brand", object.getBrand());
        // The string forms are written, not the lists, matching what the get resolver reads back.
        contentValues.put("company_addresses", object.getAddressesString());
        contentValues.put("company_phones", object.getPhonesString());
        contentValues.put("company_emails", object.getEmailsString());
        contentValues.put("company_url", object.getUrl());
        // A null clubId is stored as SQL NULL, which the get resolver's isNull check turns back
        // into null.
        contentValues.put("company_club_id", object.getClubId());
        contentValues.put("company_logo_url", object.getLogoUrl());
        contentValues.put("company_category", object.getCategory());
        contentValues.put("company_background", object.getBackground());
        return contentValues;
    }
}
