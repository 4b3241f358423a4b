/*
 * Holds only a card id, which its resolvers store as a row of table_sync_delete_user_card.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

public class SyncDeleteUserCard {

    long id;

    public SyncDeleteUserCard() {
    }

    public SyncDeleteUserCard(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
