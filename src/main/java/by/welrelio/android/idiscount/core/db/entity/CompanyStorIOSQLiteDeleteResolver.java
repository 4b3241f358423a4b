package by.welrelio.android.idiscount.core.db.entity;

import android.support.annotation.NonNull;

import com.d.a.c.b.a.a_2;

public class CompanyStorIOSQLiteDeleteResolver extends a_2<Company> {

    @NonNull
    @Override
    public com.d.a.c.c.a_2 mapToDeleteQuery(@NonNull Company object) {
        return com.d.a.c.c.a_2.e()
                .a("table_company")
                .a("company_id = ?")
                .a(object.getId())
                .a();
    }
}
