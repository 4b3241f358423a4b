/*
 * Pairs a card id with a push-receive flag, and its resolvers store the pair in
 * table_sync_is_push_receive as card_id and is_receive_push. The setters let a loaded record be
 * changed and written back.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

public class SyncIsPushReceive {

    long cardId;
    boolean isPushReceive;

    public SyncIsPushReceive() {
    }

    public SyncIsPushReceive(long cardId, boolean isPushReceive) {
        this.cardId = cardId;
        this.isPushReceive = isPushReceive;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public boolean isPushReceive() {
        return isPushReceive;
    }

    public void setPushReceive(boolean pushReceive) {
        isPushReceive = pushReceive;
    }
}
