/*
 * Turns card push broadcasts into Rx streams of card ids. The constructor creates one CardReceiver
 * and registers it on the given context for a single intent action. Each observe method returns an
 * Observable that, on subscription, installs a listener on that receiver. The listener forwards
 * every delivered id to the subscriber, so ids flow only after a subscription has bound its
 * listener.
 */
package by.welrelio.android.idiscount.repository.datasource.card.push;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import by.welrelio.android.idiscount.core.receiver.CardReceiver;
import rx.Observable;
import rx.Subscriber;

public class CardPreferencesImpl implements CardPreferences {

    private final CardReceiver cardReceiver;
    private final Context context;

    public CardPreferencesImpl(Context context) {
        this.context = context;
        cardReceiver = new CardReceiver();

        // Listens for card push broadcasts
        IntentFilter filter = new IntentFilter("by.idiscount.android.core.broadcast.CardPushReceiver");
        // From Android 13 (TIRAMISU), runtime-registered receivers must declare their export
        // state; RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(cardReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(cardReceiver, filter);
        }
    }

    @Override
    public Observable<Long> observeCardIds() {
        // unsafeCreate hands the raw subscriber to call on each subscription. The stream only ever
        // emits onNext; it never completes or signals an error.
        return Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                bindCardListener((Subscriber) o);
            }
        });
    }

    /**
     * The listener captures this subscriber, so each onCardId call from the receiver becomes one
     * onNext on that subscription.
     */
    final void bindCardListener(final Subscriber subscriber) {
        cardReceiver.setCardListener(new CardReceiver.CardListener() {
            @Override
            public void onCardId(long id) {
                subscriber.onNext(id);
            }
        });
    }

    @Override
    public Observable<Long> observeClubCardIds() {
        // Same pattern as observeCardIds, bound to the receiver's club-card listener instead.
        return Observable.unsafeCreate(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                bindClubCardListener((Subscriber) o);
            }
        });
    }

    /**
     * Each onClubCardId id the receiver reports is forwarded to the captured subscriber as onNext.
     */
    final void bindClubCardListener(final Subscriber subscriber) {
        cardReceiver.setClubCardListener(new CardReceiver.ClubCardListener() {
            @Override
            public void onClubCardId(long id) {
                subscriber.onNext(id);
            }
        });
    }
}
