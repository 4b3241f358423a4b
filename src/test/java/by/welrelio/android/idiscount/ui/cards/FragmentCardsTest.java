/*
 * Robolectric tests of the cards tab in MainActivity. Setup signs in a SignedInUser, whose
 * constructor has already synced the club cards, company cards and the user's own cards into the
 * DB. It then builds MainActivity and waits until the cards list has two child views. Rows are
 * found by their visible text through SignedInUser.row, which searches only child views already
 * laid out. The tests check the intents MainActivity records as started, and fragment() finds
 * FragmentCards so refresh and search can be called on it directly.
 */
package by.welrelio.android.idiscount.ui.cards;

import static by.welrelio.android.idiscount.AppServer.await;
import static by.welrelio.android.idiscount.ui.cards.SignedInUser.tap;
import static by.welrelio.android.idiscount.ui.cards.SignedInUser.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addusercard.view.AddUserCardActivity;
import by.welrelio.android.idiscount.ui.card.view.points_card.PointsCardActivity;
import by.welrelio.android.idiscount.ui.cards.view.FragmentCards;
import by.welrelio.android.idiscount.ui.clubcard.view.ClubCardActivity;
import by.welrelio.android.idiscount.ui.main.view.MainActivity;
import by.welrelio.android.idiscount.ui.qrscanner.view.QrScannerActivity;
import by.welrelio.android.idiscount.ui.usercard.view.UserCardActivity;

@RunWith(RobolectricTestRunner.class)
public class FragmentCardsTest {
    private SignedInUser user;
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openCardsTab() throws Exception {
        user = new SignedInUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (RecyclerView) main.findViewById(R.id.rv_cards);
        // Two laid-out rows mean the first load is done; a row searched by text later must be
        // among the laid-out children or be scrolled into view.
        assertTrue(await(() -> list.getAdapter() != null && list.getChildCount() == 2));
    }

    @After
    public void stopServer() {
        user.server.stop();
    }

    private FragmentCards fragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCards) return (FragmentCards) f;
        }
        // Fails at once when the tab fragment is missing, instead of a NullPointerException later
        // on.
        throw new AssertionError("no cards tab");
    }

    @Test
    public void openingANewCompanyCardShowsItsScreenAndClearsItsNewFlag() {
        Discount points = user.card(5);
        // The points card (type 5) arrives marked new, and opening it must clear that flag in the
        // DB.
        assertTrue(points.isNew());
        // row() returns null when no shown row holds the text, and tap would then throw.
        tap(row(list, "Fuel Stop"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PointsCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((long) points.getId(), next.getLongExtra("KEY_CARD_ID", -1));
        assertFalse(user.data.db.getDiscount(points.getId()).isNew());
    }

    @Test
    public void theClubRowOpensTheClubCard() {
        tap(row(list, "City Club"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClubCardActivity.class.getName(), next.getComponent().getClassName());
        // The club card opens with id 1 under KEY_CLUB_CARD_ID.
        assertEquals(1L, next.getLongExtra("KEY_CLUB_CARD_ID", -1));
    }

    @Test
    public void swipeRefreshFetchesTheCardsFromTheServerAndAnOwnCardOpensItsScreen() throws Exception {
        Long points = user.card(5).getId();
        // The own card is created through the app, so it exists on the server and comes back when
        // the list is fetched again.
        user.data.cards().createUserCard("Gym", "4600000000001", "Gym", "+375291112233", "gym@test.example",
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", "")
                .toBlocking().value();
        // Both local tables are emptied, so only a refresh that refetches from the server can fill
        // the list again.
        user.data.db.deleteUserDiscounts();
        user.data.db.deleteDiscounts();
        fragment().onRefresh();
        assertTrue(await(() -> main.getString(R.string.cards_screen_message_cards_were_updated)
                .equals(ShadowToast.getTextOfLatestToast())));
        // The points card must again be the first stored discount, so the refetch restored the
        // company cards.
        assertEquals(points, user.data.db.observeDiscounts().toBlocking().value().get(0).getId());
        // Scrolls to the last item so the own card is laid out; row() sees only child views.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(await(() -> row(list, "Gym") != null));
        tap(row(list, "Gym"));
        ShadowActivity.IntentForResult own = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UserCardActivity.class.getName(), own.intent.getComponent().getClassName());
        // Activities started from a fragment through the support library carry the fragment's
        // index in the upper 16 bits of the request code, so the mask keeps the request code
        // itself, here 1.
        assertEquals(1, own.requestCode & 0xffff);
    }

    @Test
    public void searchNarrowsTheListAndSaysWhenNothingMatches() throws Exception {
        fragment().onQueryTextChange("fuel");
        // "fuel" matches only the Fuel Stop card, so one item is left.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        fragment().onQueryTextChange("no such card");
        assertTrue(await(() -> main.findViewById(R.id.tv_cards_nothing_founded).getVisibility() == View.VISIBLE));
    }

    @Test
    public void theFabMenuOpensAddingACardByHandOrByQrCode() {
        tap(main.findViewById(R.id.fab_add_card_manually));
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddUserCardActivity.class.getName(), add.intent.getComponent().getClassName());
        // The same mask as above; the manual-add screen is started with request code 107.
        assertEquals(107, add.requestCode & 0xffff);
        tap(main.findViewById(R.id.fab_add_card_qr));
        // The QR scanner is started without expecting a result.
        assertEquals(QrScannerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
