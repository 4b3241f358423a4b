package by.welrelio.android.idiscount.repository.datasource.card.push;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import by.welrelio.android.idiscount.core.receiver.CardReceiver;
import f.e_2;
import f.k_2;

public class CardPreferencesImpl implements CardPreferences {

    private final CardReceiver cardReceiver;
    private final Context context;

    public CardPreferencesImpl(Context context) {
        this.context = context;
        cardReceiver = new CardReceiver();

        // Listens for card push broadcasts
        IntentFilter filter = new IntentFilter("by.idiscount.android.core.broadcast.CardPushReceiver");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(cardReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(cardReceiver, filter);
        }
    }

    @Override
    public e_2<Long> observeCardIds() {
        return e_2.b(new e_2.a_2() {
            @Override
            public void a(Object o) {
                bindCardListener((k_2) o);
            }
        });
    }

    final void bindCardListener(final k_2 subscriber) {
        cardReceiver.setCardListener(new CardReceiver.CardListener() {
            @Override
            public void onCardId(long id) {
                subscriber.a_(id);
            }
        });
    }

    @Override
    public e_2<Long> observeClubCardIds() {
        return e_2.b(new e_2.a_2() {
            @Override
            public void a(Object o) {
                bindClubCardListener((k_2) o);
            }
        });
    }

    final void bindClubCardListener(final k_2 subscriber) {
        cardReceiver.setClubCardListener(new CardReceiver.ClubCardListener() {
            @Override
            public void onClubCardId(long id) {
                subscriber.a_(id);
            }
        });
    }
}
