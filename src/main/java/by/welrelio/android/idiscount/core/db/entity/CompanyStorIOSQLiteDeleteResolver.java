/*
 * Turns a company into a delete on table_company that matches its id.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class CompanyStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Company> {

    @NonNull
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(@NonNull Company object) {
        // getId returns companyId, the same value the put resolver writes to company_id.
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("table_company")
                .where("company_id = ?")
                .whereArgs(object.getId())
                .build();
    }
}
