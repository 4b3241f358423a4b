/*
 * Drives the club card screen for card 1 of a signed-in user against a stub server. It checks that
 * a partner row opens that partner's card for a result, that search narrows the list, and that a
 * stored favourite and the filter screen's result change the order or the set of rows. Each test
 * starts from a setup that builds the activity and waits until two partner rows are shown. The
 * teardown stops the server held by the user fixture, so each test gets its own server.
 */
package by.welrelio.android.idiscount.ui.clubcard;

import static by.welrelio.android.idiscount.AppServer.await;
import static by.welrelio.android.idiscount.ui.cards.SignedInUser.tap;
import static by.welrelio.android.idiscount.ui.cards.SignedInUser.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity;
import by.welrelio.android.idiscount.ui.card.view.accumulative_card.AccumulativeCardActivity;
import by.welrelio.android.idiscount.ui.cards.SignedInUser;
import by.welrelio.android.idiscount.ui.clubcard.view.ClubCardActivity;
import by.welrelio.android.idiscount.ui.filter.FilterActivity;

@RunWith(RobolectricTestRunner.class)
public class ClubCardActivityTest {
    /**
     * Fixture that owns the stub server, the app data and the card lookups; it is created before
     * the activity is built, so the screen loads from it.
     */
    private SignedInUser user;
    private ClubCardActivity club;
    private RecyclerView partners;

    @Before
    public void openClub() throws Exception {
        user = new SignedInUser();
        // The intent opens the club of card 1, and setup() runs the activity lifecycle through
        // resume so the partner list starts loading.
        club = Robolectric.buildActivity(ClubCardActivity.class,
                ClubCardActivity.createIntent(RuntimeEnvironment.getApplication(), 1L)).setup().get();
        partners = (RecyclerView) club.findViewById(R.id.rv_club_partners);
        // The list fills asynchronously, so setup waits for both rows; the tests below rely on
        // exactly two partners, "Book House" and "Coffee Point".
        assertTrue(await(() -> partners.getChildCount() == 2));
    }

    @After
    public void stopServer() {
        user.server.stop();
    }

    /**
     * Reads the description text of the first child row; the tests use it to check which partner a
     * sort or filter puts on top.
     */
    private String firstPartner() {
        return ((TextView) partners.getChildAt(0).findViewById(R.id.tv_partner_desc)).getText().toString();
    }

    @Test
    public void aPartnerRowOpensItsCardInPartnerMode() {
        tap(row(partners, "Book House"));
        // The partner card is started for a result, so the test reads the recorded intent together
        // with its request code.
        ShadowActivity.IntentForResult next = shadowOf(club).getNextStartedActivityForResult();
        assertEquals(AccumulativeCardActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(BaseCardActivity.CardMode.PARTNER, next.intent.getSerializableExtra("KEY_MODE"));
        // "Book House" belongs to the fixture's card 2, whose id must travel under KEY_CARD_ID; -1
        // is only the default if the extra is missing.
        assertEquals((long) user.card(2).getId(), next.intent.getLongExtra("KEY_CARD_ID", -1));
        assertEquals(2, next.requestCode);
    }

    @Test
    public void searchFindsPartnersByName() throws Exception {
        SearchView search = new SearchView(club);
        // onCreateOptionsMenu is called by hand with a menu whose findItem returns, for any id, an
        // item backed by the test's SearchView, so the screen wires its query handling to a view
        // the test controls.
        club.onCreateOptionsMenu(new org.robolectric.fakes.RoboMenu(club) {
            @Override
            public android.view.MenuItem findItem(int id) {
                return new org.robolectric.fakes.RoboMenuItem(id).setActionView(search);
            }
        });
        // Submit is false, so only the text-change path runs; lowercase "coffee" must still find
        // "Coffee Point".
        search.setQuery("coffee", false);
        assertTrue(await(() -> partners.getChildCount() == 1 && "Coffee Point".equals(firstPartner())));
    }

    @Test
    public void aFavouriteIsStoredAndTheFilterSortsFavouritesFirstOrKeepsOneCategory() throws Exception {
        // With no sort applied, "Book House" is first; the favourite sort below has to move it
        // down.
        assertEquals("Book House", firstPartner());
        tap(row(partners, "Coffee Point").findViewById(R.id.cb_partner_favourite));
        // Ticking the row's checkbox must persist the flag on the discount of card 1, the card
        // behind "Coffee Point".
        assertTrue(user.data.db.getDiscount(user.card(1).getId()).isFavorite());

        tap(club.findViewById(R.id.btn_partners_filter));
        Intent filter = shadowOf(club).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        // No filter has been chosen yet, so no KEY_FILTERS extra is sent; KEY_CATEGORIES carries
        // the two partner categories.
        assertNull(filter.getSerializableExtra("KEY_FILTERS"));
        assertEquals(2, ((ArrayList<?>) filter.getSerializableExtra("KEY_CATEGORIES")).size());

        FilterActivity.FilterOptions favourites = new FilterActivity.FilterOptions();
        favourites.setSortType(FilterActivity.FilterOptions.SortType.FAVOURITE);
        // Delivers the options back to the screen with request code 2, as if FilterActivity had
        // finished with them.
        shadowOf(club).receiveResult(filter, 2, new Intent().putExtra("KEY_FILTERS", favourites));
        // With the FAVOURITE sort, the favourited "Coffee Point" rises above "Book House".
        assertTrue(await(() -> "Coffee Point".equals(firstPartner())));

        FilterActivity.FilterOptions books = new FilterActivity.FilterOptions();
        books.setCategory("Books");
        // A category-only options object replaces the favourite sort, and the "Books" category
        // leaves only "Book House".
        shadowOf(club).receiveResult(filter, 2, new Intent().putExtra("KEY_FILTERS", books));
        assertTrue(await(() -> partners.getChildCount() == 1 && "Book House".equals(firstPartner())));
    }
}
