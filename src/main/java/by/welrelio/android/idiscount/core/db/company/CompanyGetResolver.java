/*
 * Builds Company objects from rows and fills the list fields the generated mapper does not.
 * Phones, addresses and emails are stored as JSON string arrays, and the company's shops are
 * fetched from table_shop. The class extends the untyped DefaultGetResolver and hands plain column
 * mapping to a CompanyStorIOSQLiteGetResolver. performGet records the StorIOSQLite per thread for
 * mapCompany. mapCompanyWithSession takes the session as a parameter, so other resolvers such as
 * the coupon one can reuse the mapping with their own session.
 */
package by.welrelio.android.idiscount.core.db.company;

import android.database.Cursor;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.CompanyStorIOSQLiteGetResolver;
import by.welrelio.android.idiscount.core.db.entity.Shop;

import com.pushtorefresh.storio.sqlite.queries.RawQuery;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * CompanyGetResolver wraps {@link CompanyStorIOSQLiteGetResolver}.
 * The class inflate list of shops, phones, addresses, emails from internal
 * storage and parsed to right type.
 */
public class CompanyGetResolver extends com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver {
    private ThreadLocal<com.pushtorefresh.storio.sqlite.StorIOSQLite> sessionHolder = new ThreadLocal<>();

    /**
     * Delegate for the plain column mapping; this class wraps it instead of inheriting from it.
     */
    private com.pushtorefresh.storio.sqlite.operations.get.GetResolver<Company> companyGetResolver =
            new CompanyStorIOSQLiteGetResolver();

    @Override
    public Object mapFromCursor(Cursor cursor) {
        return mapCompany(cursor);
    }

    private static List<String> parseStringList(Gson gson, String data) {
        // A NULL column becomes a null list, not an empty one.
        return data != null ? gson.fromJson(data, new TypeToken<List<String>>() {}.getType()) : null;
    }

    public Company mapCompany(Cursor cursor) {
        return mapCompanyWithSession(cursor, sessionHolder.get());
    }

    /**
     * The cursor must carry the company columns the delegate reads. The shop query runs on
     * storIOSQLite, so that argument must be non-null.
     */
    public Company mapCompanyWithSession(Cursor cursor, com.pushtorefresh.storio.sqlite.StorIOSQLite storIOSQLite) {
        Company company = companyGetResolver.mapFromCursor(cursor);

        Gson gson = new Gson();

        List<String> phones = parseStringList(gson, company.getPhonesString());
        List<String> addresses = parseStringList(gson, company.getAddressesString());
        List<String> emails = parseStringList(gson, company.getEmailsString());

        company.setEmails(emails);
        company.setAddresses(addresses);
        company.setPhones(phones);

        // Runs one blocking shop query per company row, matched on company_id.
        List<Shop> shops =
                storIOSQLite
                        .get()
                        .listOfObjects(Shop.class)
                        .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                                .table("table_shop")
                                .where("company_id= ?")
                                .whereArgs(new Long[]{company.getId()})
                                .build())
                        .prepare()
                        .executeAsBlocking();

        company.setShops(shops);

        return company;
    }

    @Override
    public Cursor performGet(com.pushtorefresh.storio.sqlite.StorIOSQLite storIOSQLite, RawQuery query) {
        sessionHolder.set(storIOSQLite);
        return storIOSQLite.lowLevel().rawQuery(query);
    }

    @Override
    public Cursor performGet(com.pushtorefresh.storio.sqlite.StorIOSQLite storIOSQLite, com.pushtorefresh.storio.sqlite.queries.Query query) {
        sessionHolder.set(storIOSQLite);
        return storIOSQLite.lowLevel().query(query);
    }
}
