/*
 * Holds only a card id, which its resolvers store as a row of table_sync_create_user_card.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

public class SyncCreateUserCard {

    long id;

    public SyncCreateUserCard() {
    }

    public SyncCreateUserCard(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
