package by.welrelio.android.idiscount.core.db.clubcard;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.ClubCardStorIOSQLiteDeleteResolver;
import by.welrelio.android.idiscount.core.db.entity.Discount;

import com.d.a.c.b.a.c_2;

import java.util.List;

/**
 * ClubCardDeleteResolver is a redefined {@link ClubCardStorIOSQLiteDeleteResolver} class.
 * the class add the ability to delete discount associated with club card.
 */
public class ClubCardDeleteResolver extends ClubCardStorIOSQLiteDeleteResolver {
    @Override
    public c_2 performDelete(com.d.a.c.c_2 storIOSQLite, Object object) {
        return deleteDiscounts(storIOSQLite, (ClubCard) object);
    }

    /**
     * Performs deleting discounts of club card referred by {@code clubCard} from database
     * referred by {@code storIOSQLite}, then deletes the club card itself.
     *
     * @param storIOSQLite iDiscount database.
     * @param clubCard ClubCard that should be deleted.
     * @return Result of deleting {@code clubCard}.
     */
    public c_2 deleteDiscounts(com.d.a.c.c_2 storIOSQLite, ClubCard clubCard) {
        List<Discount> deleteList =
                storIOSQLite.a().a(Discount.class)
                        .a(com.d.a.c.c.c_2.k()
                                .a("table_discount")
                                .a("discount_club_id=?")
                                .a(new Long[]{clubCard.getId()})
                                .a())
                        .a()
                        .b();

        storIOSQLite.c()
                .a(deleteList)
                .a()
                .b();

        return super.performDelete(storIOSQLite, clubCard);
    }
}
