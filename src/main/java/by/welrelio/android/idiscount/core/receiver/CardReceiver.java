/*
 * Forwards card and club card ids from broadcast intents to whichever listener has been set; an
 * intent carrying neither extra, or carrying -1, is ignored.
 */
package by.welrelio.android.idiscount.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CardReceiver extends BroadcastReceiver {

    private CardListener cardListener;

    private ClubCardListener clubCardListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The card id extra is checked first, so an intent carrying both extras reaches only the
        // card listener.
        if (intent.hasExtra("KEY_CARD_ID")) {
            long cardId = intent.getLongExtra("KEY_CARD_ID", -1);
            // -1 is the default passed to getLongExtra, so a real id of -1 cannot be told apart
            // and is dropped; with no listener set the event is lost, not queued.
            if (cardId != -1 && cardListener != null) {
                cardListener.onCardId(cardId);
            }
        } else if (intent.hasExtra("KEY_CLUB_CARD_ID")) {
            long clubCardId = intent.getLongExtra("KEY_CLUB_CARD_ID", -1);
            if (clubCardId != -1 && clubCardListener != null) {
                clubCardListener.onClubCardId(clubCardId);
            }
        }
    }

    public void setCardListener(CardListener cardListener) {
        this.cardListener = cardListener;
    }

    public void setClubCardListener(ClubCardListener clubCardListener) {
        this.clubCardListener = clubCardListener;
    }

    public interface CardListener {
        void onCardId(long cardId);
    }

    public interface ClubCardListener {
        void onClubCardId(long clubCardId);
    }
}
