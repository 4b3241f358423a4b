package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.d.a.c.b.d.a_2;
import com.d.a.c.c.b_2;
import com.d.a.c.c.e_2;

public class CompanyStorIOSQLitePutResolver extends a_2<Company> {

    @NonNull
    @Override
    public com.d.a.c.c.b_2 mapToInsertQuery(@NonNull Company object) {
        return b_2.d()
                .a("table_company")
                .a();
    }

    @NonNull
    @Override
    public com.d.a.c.c.e_2 mapToUpdateQuery(@NonNull Company object) {
        return e_2.e()
                .a("table_company")
                .a("company_id = ?")
                .a(object.getId())
                .a();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Company object) {

        ContentValues contentValues = new ContentValues(11);
        contentValues.put("company_id", object.getCompanyId());
        contentValues.put("company_legal_name", object.getLegalName());
        contentValues.put("company_brand", object.getBrand());
        contentValues.put("company_addresses", object.getAddressesString());
        contentValues.put("company_phones", object.getPhonesString());
        contentValues.put("company_emails", object.getEmailsString());
        contentValues.put("company_url", object.getUrl());
        contentValues.put("company_club_id", object.getClubId());
        contentValues.put("company_logo_url", object.getLogoUrl());
        contentValues.put("company_category", object.getCategory());
        contentValues.put("company_background", object.getBackground());
        return contentValues;
    }
}
