package by.welrelio.android.idiscount.core.db.company;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.CompanyStorIOSQLiteDeleteResolver;

import com.d.a.c.b.a.c_2;

/**
 * CompanyDeleteResolver is a redefined {@link CompanyStorIOSQLiteDeleteResolver} class.
 * The class add ability to deleting {@code Shop} related with company.
 */
public class CompanyDeleteResolver extends CompanyStorIOSQLiteDeleteResolver {
    @Override
    public c_2 performDelete(com.d.a.c.c_2 storIOSQLite, Object object) {
        return deleteShops(storIOSQLite, (Company)object);
    }

    /**
     * Performs deleting shops related with {@code company} from database
     * referred storIOSQLite, then deletes the company itself.
     *
     * @param storIOSQLite Storage iDiscount database.
     * @param company Company to delete.
     * @return Result of deleting {@code company}.
     */
    public c_2 deleteShops(com.d.a.c.c_2 storIOSQLite, Company company) {
        storIOSQLite.c()
                .a(com.d.a.c.c.a_2.e()
                        .a("table_shop")
                        .a("company_id=?")
                        .a(new Long[]{company.getId()})
                        .a())
                .a()
                .b();

        return super.performDelete(storIOSQLite, company);
    }
}
