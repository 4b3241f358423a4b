/*
 * Drives GcmService with push messages against a stub server and a real MainActivity. It checks
 * the system notification the service posts, and that the card, club card or coupon a push names
 * is fetched and shown first in its tab. Before each test the account is registered and logged in
 * and its email is stored in prefs. The ignored-message test shows that a different or missing
 * "email" yields nothing. The helpers build message bundles, deliver them to a freshly created
 * service, read notifications from the shadow NotificationManager, and let real time pass while
 * draining the main looper so background results reach the views.
 */
package by.welrelio.android.idiscount.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.core.api.entity.request.CardsRequest;
import by.welrelio.android.idiscount.core.api.entity.Discount;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.cards.model.CardModel;
import by.welrelio.android.idiscount.ui.cards.view.adapter.CardsAdapter;
import by.welrelio.android.idiscount.ui.coupons.model.CouponModel;
import by.welrelio.android.idiscount.ui.coupons.view.adapter.CouponsAdapter;
import by.welrelio.android.idiscount.ui.main.view.MainActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GcmServiceTest {

    /**
     * Shared with NotificationServiceTest, which logs in the same account and addresses its
     * messages to it.
     */
    static final String EMAIL = "anna@example.com";

    private StubServer server;
    private DataGraph app;

    @Before
    public void logIn() throws Exception {
        server = AppServer.start();
        app = new DataGraph();
        app.registerAndLogIn(EMAIL, "secret1");
        app.prefs.setUserLogin(app.profile().fetchUser().toBlocking().value().getEmail());   // as the splash screen does
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Reads the arguments as pairs, each key followed by its value: message("a", "1", "b", "2")
     * gives {a=1, b=2}. An odd count makes the last key throw ArrayIndexOutOfBoundsException.
     */
    static Bundle message(String... kv) {
        Bundle data = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            data.putString(kv[i], kv[i + 1]);
        }
        return data;
    }

    static void deliver(Bundle data) {
        // Every delivery creates a new service instance; the sender string is not checked by these
        // tests.
        Robolectric.buildService(GcmService.class).create().get().onMessageReceived("sender", data);
    }

    static ShadowNotificationManager notifications(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * The shadow keeps notifications in posting order, so the last one is the newest; returns null
     * when none has been posted.
     */
    static Notification latest(Context context) {
        List<Notification> all = notifications(context).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /**
     * Alternates a real 10 ms sleep with draining the main looper, for ms / 10 rounds; idle(500)
     * is 50 rounds. This lets background work finish and its main-thread callbacks run.
     */
    static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCardPushIsNotifiedAndTheCardsTabPutsTheFetchedCardOnTop() throws Exception {
        // Takes the third card from the server's first page; its id is the one the push will name.
        Discount card = app.api.getCards(new CardsRequest(0)).toBlocking().value().body().getDiscounts().get(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.rv_cards);
        assertEquals(0, cards.getAdapter().getItemCount());   // nothing cached on this device yet

        // Type "1" together with card_id marks a card push.
        deliver(message("email", EMAIL, "header", "Fuel Stop", "message", "Your points grew",
                "card_id", String.valueOf(card.getId()), "type", "1"));

        Notification n = latest(main);
        assertEquals("Fuel Stop", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your points grew", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Polls for up to 1000 rounds of idle(10), roughly ten seconds or more, until the fetched
        // card reaches the adapter.
        for (int i = 0; i < 1000 && cards.getAdapter().getItemCount() == 0; i++) {
            idle(10);
        }
        CardModel top = (CardModel) ((CardsAdapter) cards.getAdapter()).getItems().get(0);
        assertEquals(card.getId(), top.id());
        assertNotNull(app.db.getDiscount(card.getId()));   // stored for the card screen
        // The cards counter shows one new card after the push.
        assertEquals("1", ((TextView) main.findViewById(R.id.discount_counter)).getText().toString());
    }

    @Test
    public void aClubPushPutsTheFetchedClubCardOnTopOfTheCardsTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.rv_cards);

        // The message carries only club_id, with no type or card_id, and it yields a club card
        // with id 1.
        deliver(message("email", EMAIL, "header", "City Club", "message", "Club news", "club_id", "1"));

        for (int i = 0; i < 1000 && cards.getAdapter().getItemCount() == 0; i++) {
            idle(10);
        }
        CardModel top = (CardModel) ((CardsAdapter) cards.getAdapter()).getItems().get(0);
        assertEquals(CardModel.CardType.CLUB_CARD, top.cardType());
        assertEquals(1L, top.id());
    }

    @Test
    public void aCouponPushPutsTheFetchedCouponOnTopOfTheCouponsTab() throws Exception {
        JsonObject issued;
        // Asks the stub server's admin endpoint to issue a coupon from template 3 to this login,
        // then reads the new coupon's id from the JSON answer.
        try (InputStreamReader in = new InputStreamReader(
                new URL(server.url() + "admin/coupon?template=3&login=" + EMAIL).openStream(), "UTF-8")) {
            issued = new JsonParser().parse(in).getAsJsonObject();
        }
        long couponId = issued.get("id").getAsLong();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        RecyclerView coupons = (RecyclerView) main.findViewById(R.id.rv_coupons);

        // Type "2" sends the coupon's id in the card_id field.
        deliver(message("email", EMAIL, "header", "New coupon", "message", "For you",
                "card_id", String.valueOf(couponId), "type", "2"));

        for (int i = 0; i < 1000 && coupons.getAdapter().getItemCount() == 0; i++) {
            idle(10);
        }
        CouponModel top = (CouponModel) ((CouponsAdapter) coupons.getAdapter()).getItems().get(0);
        assertEquals(couponId, top.getId());
        assertEquals("1", ((TextView) main.findViewById(R.id.coupon_counter)).getText().toString());
    }

    @Test
    public void aMessageForAnotherEmailIsIgnored() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);

        // One message has another address and one has none. After half a second neither has posted
        // a notification or added a card.
        deliver(message("email", "someone@example.com", "header", "Not yours", "club_id", "1"));
        deliver(message("header", "No address", "club_id", "1"));

        idle(500);
        assertNull(latest(main));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_cards)).getAdapter().getItemCount());
    }

    @Test
    public void theNotificationShowsTheBigPictureWhenABackgroundIsGivenAndTheButtonsOtherwise() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Giving both a logo and a background selects the big layout with title, text and two
        // buttons.
        deliver(message("email", EMAIL, "header", "Sale", "message", "Big sale",
                "logo", "/files/seed/fuel-logo.png", "background", "/files/seed/fuel-card.png"));
        Notification big = latest(context);
        assertNotNull(big.bigContentView);
        // Inflates the RemoteViews so its text views can be read.
        View shown = big.bigContentView.apply(context, null);
        assertEquals("Sale", ((TextView) shown.findViewById(R.id.tv_notification_title)).getText().toString());
        assertEquals("Big sale", ((TextView) shown.findViewById(R.id.tv_notification_text)).getText().toString());
        assertEquals(context.getString(R.string.show_card),
                ((TextView) shown.findViewById(R.id.tv_notification_action_first)).getText().toString());
        assertEquals(context.getString(R.string.hide_notification),
                ((TextView) shown.findViewById(R.id.tv_notification_action_second)).getText().toString());

        // With a button label and a url there is no big layout. The label appears upper-cased as
        // "OPEN", and its intent carries SHOW_URL_ACTION with the url.
        deliver(message("email", EMAIL, "header", "Offer", "message", "Look", "button", "Open",
                "url", "https://example.com/offer"));
        Notification plain = latest(context);
        assertNull(plain.bigContentView);
        assertEquals("OPEN", plain.actions[0].title.toString());
        Intent open = shadowOf(plain.actions[0].actionIntent).getSavedIntent();
        assertEquals(NotificationService.SHOW_URL_ACTION, open.getAction());
        assertEquals("https://example.com/offer", open.getStringExtra(NotificationService.KEY_URL));
        assertEquals(context.getString(R.string.hide_notification), plain.actions[1].title.toString());
        assertEquals(NotificationService.HIDE_ACTION,
                shadowOf(plain.actions[1].actionIntent).getSavedIntent().getAction());

        // With only a header, the first button is "show card" and tapping the notification opens
        // the main page.
        deliver(message("email", EMAIL, "header", "News"));
        Notification news = latest(context);
        assertEquals(context.getString(R.string.show_card), news.actions[0].title.toString());
        assertEquals(NotificationService.ACTION_OPEN_MAIN_PAGE,
                shadowOf(news.contentIntent).getSavedIntent().getAction());
        // Each delivery adds its own notification; none replaces an earlier one.
        assertEquals(3, notifications(context).size());
    }
}
