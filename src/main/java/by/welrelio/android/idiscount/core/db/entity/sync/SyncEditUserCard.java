/*
 * Holds only a card id, which its resolvers store as a row of table_sync_edit_user_card.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

public class SyncEditUserCard {

    long id;

    public SyncEditUserCard() {
    }

    public SyncEditUserCard(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
