package by.welrelio.android.idiscount.core.db.company;

import android.database.Cursor;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.CompanyStorIOSQLiteGetResolver;
import by.welrelio.android.idiscount.core.db.entity.Shop;

import com.d.a.c.c.d_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * CompanyGetResolver wraps {@link CompanyStorIOSQLiteGetResolver}.
 * The class inflate list of shops, phones, addresses, emails from internal
 * storage and parsed to right type.
 */
public class CompanyGetResolver extends com.d.a.c.b.b.a_2 {
    private ThreadLocal<com.d.a.c.c_2> sessionHolder = new ThreadLocal<>();

    private com.d.a.c.b.b.b_2<Company> companyGetResolver =
            new CompanyStorIOSQLiteGetResolver();

    @Override
    public Object mapFromCursor(Cursor cursor) {
        return mapCompany(cursor);
    }

    private static List<String> parseStringList(Gson gson, String data) {
        return data != null ? gson.fromJson(data, new TypeToken<List<String>>() {}.getType()) : null;
    }

    public Company mapCompany(Cursor cursor) {
        return mapCompanyWithSession(cursor, sessionHolder.get());
    }

    public Company mapCompanyWithSession(Cursor cursor, com.d.a.c.c_2 storIOSQLite) {
        Company company = companyGetResolver.mapFromCursor(cursor);

        Gson gson = new Gson();

        List<String> phones = parseStringList(gson, company.getPhonesString());
        List<String> addresses = parseStringList(gson, company.getAddressesString());
        List<String> emails = parseStringList(gson, company.getEmailsString());

        company.setEmails(emails);
        company.setAddresses(addresses);
        company.setPhones(phones);

        List<Shop> shops =
                storIOSQLite
                        .a()
                        .a(Shop.class)
                        .a(com.d.a.c.c.c_2.k()
                                .a("table_shop")
                                .a("company_id= ?")
                                .a(new Long[]{company.getId()})
                                .a())
                        .a()
                        .b();

        company.setShops(shops);

        return company;
    }

    @Override
    public Cursor performGet(com.d.a.c.c_2 storIOSQLite, d_2 query) {
        sessionHolder.set(storIOSQLite);
        return storIOSQLite.f().a(query);
    }

    @Override
    public Cursor performGet(com.d.a.c.c_2 storIOSQLite, com.d.a.c.c.c_2 query) {
        sessionHolder.set(storIOSQLite);
        return storIOSQLite.f().a(query);
    }
}
