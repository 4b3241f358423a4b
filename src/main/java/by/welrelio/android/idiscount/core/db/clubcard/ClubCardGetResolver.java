package by.welrelio.android.idiscount.core.db.clubcard;

import android.database.Cursor;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.ClubCardStorIOSQLiteGetResolver;
import by.welrelio.android.idiscount.core.db.entity.Discount;

import com.d.a.c.c.d_2;
import com.d.a.c.c_2;

import java.util.List;

/**
 * ClubCardGetResolver is a redefined {@link ClubCardStorIOSQLiteGetResolver} class.
 * The class add the ability to save session from performGet and using it for perform
 * get discounts for this ClubCard.
 */
public class ClubCardGetResolver extends ClubCardStorIOSQLiteGetResolver {
    private ThreadLocal<c_2> sessionHolder = new ThreadLocal<>();

    @Override
    public ClubCard mapFromCursor(Cursor cursor) {
        ClubCard clubCard = super.mapFromCursor(cursor);

        List<Discount> discounts = sessionHolder
                .get()
                .a()
                .a(Discount.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_discount")
                        .a("discount_club_id=?")
                        .a(new Long[]{clubCard.getId()})
                        .a())
                .a()
                .b();

        clubCard.setDiscounts(discounts);

        return clubCard;
    }

    @Override
    public Cursor performGet(c_2 storIOSQLite, d_2 query) {
        sessionHolder.set(storIOSQLite);
        return storIOSQLite.f().a(query);
    }

    @Override
    public  Cursor performGet(c_2 storIOSQLite, com.d.a.c.c.c_2 query) {
        sessionHolder.set(storIOSQLite);
        return storIOSQLite.f().a(query);
    }
}
