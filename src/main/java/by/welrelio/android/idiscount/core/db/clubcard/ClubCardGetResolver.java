/*
 * Maps club card rows and attaches each card's discounts, which a second query loads for every
 * row. Both performGet overrides store the StorIOSQLite instance for the current thread before
 * running the query, and mapFromCursor reads it back. Mapping therefore relies on performGet
 * having run earlier on the same thread.
 */
package by.welrelio.android.idiscount.core.db.clubcard;

import android.database.Cursor;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.ClubCardStorIOSQLiteGetResolver;
import by.welrelio.android.idiscount.core.db.entity.Discount;

import com.pushtorefresh.storio.sqlite.queries.RawQuery;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import java.util.List;

/**
 * ClubCardGetResolver is a redefined {@link ClubCardStorIOSQLiteGetResolver} class.
 * The class add the ability to save session from performGet and using it for perform
 * get discounts for this ClubCard.
 */
public class ClubCardGetResolver extends ClubCardStorIOSQLiteGetResolver {
    /**
     * The holder is per thread, so gets running on different threads each see their own
     * StorIOSQLite.
     */
    private ThreadLocal<StorIOSQLite> sessionHolder = new ThreadLocal<>();

    @Override
    public ClubCard mapFromCursor(Cursor cursor) {
        ClubCard clubCard = super.mapFromCursor(cursor);

        // Runs one blocking query on table_discount for each mapped card, matching
        // discount_club_id to the card's id and using the session stored by performGet.
        List<Discount> discounts = sessionHolder
                .get()
                .get()
                .listOfObjects(Discount.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_discount")
                        .where("discount_club_id=?")
                        .whereArgs(new Long[]{clubCard.getId()})
                        .build())
                .prepare()
                .executeAsBlocking();

        clubCard.setDiscounts(discounts);

        return clubCard;
    }

    @Override
    public Cursor performGet(StorIOSQLite storIOSQLite, RawQuery query) {
        sessionHolder.set(storIOSQLite);
        return storIOSQLite.lowLevel().rawQuery(query);
    }

    @Override
    public  Cursor performGet(StorIOSQLite storIOSQLite, com.pushtorefresh.storio.sqlite.queries.Query query) {
        sessionHolder.set(storIOSQLite);
        return storIOSQLite.lowLevel().query(query);
    }
}
