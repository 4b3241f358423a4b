package by.welrelio.android.idiscount.core.db.company;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.CompanyStorIOSQLiteDeleteResolver;

import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult;

/**
 * CompanyDeleteResolver is a redefined {@link CompanyStorIOSQLiteDeleteResolver} class.
 * The class add ability to deleting {@code Shop} related with company.
 */
public class CompanyDeleteResolver extends CompanyStorIOSQLiteDeleteResolver {
    @Override
    public DeleteResult performDelete(com.pushtorefresh.storio.sqlite.StorIOSQLite storIOSQLite, Company object) {
        return deleteShops(storIOSQLite, object);
    }

    /**
     * Performs deleting shops related with {@code company} from database
     * referred storIOSQLite, then deletes the company itself.
     *
     * @param storIOSQLite Storage iDiscount database.
     * @param company Company to delete.
     * @return Result of deleting {@code company}.
     */
    public DeleteResult deleteShops(com.pushtorefresh.storio.sqlite.StorIOSQLite storIOSQLite, Company company) {
        storIOSQLite.delete()
                .byQuery(com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                        .table("table_shop")
                        .where("company_id=?")
                        .whereArgs(new Long[]{company.getId()})
                        .build())
                .prepare()
                .executeAsBlocking();

        return super.performDelete(storIOSQLite, company);
    }
}
