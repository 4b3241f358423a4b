package by.welrelio.android.idiscount.core.db.clubcard;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.ClubCardStorIOSQLiteDeleteResolver;
import by.welrelio.android.idiscount.core.db.entity.Discount;

import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult;

import java.util.List;

/**
 * ClubCardDeleteResolver is a redefined {@link ClubCardStorIOSQLiteDeleteResolver} class.
 * the class add the ability to delete discount associated with club card.
 */
public class ClubCardDeleteResolver extends ClubCardStorIOSQLiteDeleteResolver {
    @Override
    public DeleteResult performDelete(com.pushtorefresh.storio.sqlite.StorIOSQLite storIOSQLite, ClubCard object) {
        return deleteDiscounts(storIOSQLite, object);
    }

    /**
     * Performs deleting discounts of club card referred by {@code clubCard} from database
     * referred by {@code storIOSQLite}, then deletes the club card itself.
     *
     * @param storIOSQLite iDiscount database.
     * @param clubCard ClubCard that should be deleted.
     * @return Result of deleting {@code clubCard}.
     */
    public DeleteResult deleteDiscounts(com.pushtorefresh.storio.sqlite.StorIOSQLite storIOSQLite, ClubCard clubCard) {
        List<Discount> deleteList =
                storIOSQLite.get().listOfObjects(Discount.class)
                        .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                                .table("table_discount")
                                .where("discount_club_id=?")
                                .whereArgs(new Long[]{clubCard.getId()})
                                .build())
                        .prepare()
                        .executeAsBlocking();

        storIOSQLite.delete()
                .objects(deleteList)
                .prepare()
                .executeAsBlocking();

        return super.performDelete(storIOSQLite, clubCard);
    }
}
