/*
 * Robolectric tests of the business-card tab inside MainActivity. Each test gets a fresh logged-in
 * account from BcardsKit and may create cards through it. It then builds MainActivity, finds the
 * FragmentBusinessCards among its fragments and waits until the list's adapter reaches the
 * expected count. The list loads asynchronously, so every check after a data change first waits
 * with AppServer.await, and layout() is run again so view holders exist for the rows being read.
 * The add and card screens are never run: their results are fed back with receiveResult, carrying
 * the ids of cards the kit saved directly.
 */
package by.welrelio.android.idiscount.ui.businesscards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addbcard.ActivityAddBusinessCard;
import by.welrelio.android.idiscount.ui.businesscard.ActivityBusinessCard;
import by.welrelio.android.idiscount.ui.businesscards.model.BusinessCardModel;
import by.welrelio.android.idiscount.ui.businesscards.view.FragmentBusinessCards;
import by.welrelio.android.idiscount.ui.businesscards.view.adapter.BusinessCardsAdapter;
import by.welrelio.android.idiscount.ui.main.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FragmentBusinessCardsTest {
    private BcardsKit kit;
    /**
     * These are set by openTabWithTwoCards, and their ids are sent back in the simulated screen
     * results.
     */
    private BusinessCard olga;
    private BusinessCard petr;
    private MainActivity main;
    private FragmentBusinessCards tab;
    private RecyclerView list;

    @Before
    public void logIn() throws Exception {
        kit = new BcardsKit("wallet@example.com");
    }

    private void openTabWithTwoCards() throws Exception {
        olga = kit.createCard("Olga Sidorova", "Book House", "+375291111111");
        petr = kit.createCard("Petr Ivanov", "Coffee Point", "+375293333333");
        // The cards are created before the activity is built, so the tab's first load already
        // contains both.
        openTab(2);
    }

    private void openTab(int cards) throws Exception {
        // setup() drives create, start and resume, so the fragment's view exists before it is
        // searched.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If several fragments match, the last one is kept.
            if (f instanceof FragmentBusinessCards) tab = (FragmentBusinessCards) f;
        }
        list = (RecyclerView) tab.getView().findViewById(R.id.rv_wallet_business_cards);
        // Waits for the asynchronous load to reach the count the caller expects: 2 after
        // openTabWithTwoCards, 0 for an empty wallet.
        AppServer.await(() -> list.getAdapter().getItemCount() == cards);
        layout();
    }

    @After
    public void stop() {
        kit.server.stop();
    }

    /**
     * A RecyclerView binds view holders only during measure and layout. Without this exact 720 by
     * 1280 pass, findViewHolderForAdapterPosition returns null and title() throws.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    /**
     * Works only for rows bound by the last layout() call, so it is called after each layout.
     */
    private String title(int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_business_card_title)).getText().toString();
    }

    @Test
    public void theTabListsTheStoredCardsInOrderAndSearchFiltersThem() throws Exception {
        openTabWithTwoCards();
        assertEquals(2, list.getAdapter().getItemCount());
        // Olga was created first and is expected in row 0.
        assertEquals("Olga Sidorova", title(0));
        assertEquals("Petr Ivanov", title(1));

        // "coffee" is in neither name, only in Petr's organization "Coffee Point", so the test
        // expects the search to cover organizations and ignore case.
        tab.onQueryTextChange("coffee");
        AppServer.await(() -> list.getAdapter().getItemCount() == 1);
        // The adapter changed, so the rows are laid out again before their titles are read.
        layout();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Petr Ivanov", title(0));
        tab.onQueryTextChange("nobody");
        AppServer.await(() -> list.getAdapter().getItemCount() == 0);
        // Once the filter leaves zero rows, the nothing-found text must be visible.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tv_wallet_nothing_founded).getVisibility());
    }

    @Test
    public void thePhoneIconCopiesTheNumberAndARowOpensTheCard() throws Exception {
        openTabWithTwoCards();
        // Row 1 is Petr, so his phone number is the one expected on the clipboard.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_business_card_phone).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("+375293333333", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityBusinessCard.class.getName(), open.getComponent().getClassName());
        // A plain row click passes the id as an int extra, while the results below send it as a
        // long.
        assertEquals((int) olga.getId(), open.getIntExtra("KEY_BUSINESS_CARD_ID", -1));
    }

    @Test
    public void resultsOfAddEditAndDeleteUpdateTheList() throws Exception {
        openTabWithTwoCards();
        tab.getView().findViewById(R.id.fab_add_business_card).performClick();
        // The fab starts the add screen for a result; the pending request is taken so its intent
        // can be answered.
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivityAddBusinessCard.class.getName(), add.intent.getComponent().getClassName());
        BusinessCard anna = kit.createCard("Anna Petrova", "Fuel Stop");
        // Result code 105 with the new id makes the tab load that card and append it, so Anna is
        // expected at row 2.
        shadowOf(main).receiveResult(add.intent, 105, new Intent().putExtra("KEY_BUSINESS_CARD_ID", (long) anna.getId()));
        AppServer.await(() -> list.getAdapter().getItemCount() == 3);
        layout();
        assertEquals("Anna Petrova", title(2));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult show = shadowOf(main).getNextStartedActivityForResult();
        BusinessCard edited = kit.cards().findCard(olga.getId());
        edited.setFullname("Olga Sidorova-Brown");
        // The edit is saved straight into storage, and result 203 with Olga's id then makes the
        // tab re-read that card.
        kit.cards().saveCard(edited);
        shadowOf(main).receiveResult(show.intent, 203, new Intent().putExtra("KEY_BUSINESS_CARD_ID", (long) olga.getId()));
        AppServer.await(() -> {
            // The layout runs inside the predicate, so each poll rebinds row 0 and can see the new
            // title.
            layout();
            return title(0).endsWith("Brown");
        });
        assertEquals("Olga Sidorova-Brown", title(0));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        show = shadowOf(main).getNextStartedActivityForResult();
        // Result 202 with Petr's id removes his row, leaving Olga and then Anna.
        shadowOf(main).receiveResult(show.intent, 202, new Intent().putExtra("KEY_BUSINESS_CARD_ID", (long) petr.getId()));
        AppServer.await(() -> list.getAdapter().getItemCount() == 2);
        // The adapter's models are read instead of views, so no layout is needed.
        List<BusinessCardModel> rows = ((BusinessCardsAdapter) list.getAdapter()).getItems();
        assertEquals("Olga Sidorova-Brown, Anna Petrova", rows.get(0).getName() + ", " + rows.get(1).getName());
    }

    @Test
    public void aCardAddedToAnEmptyWalletIsShownAndFound() throws Exception {
        // Opens the tab with no cards, so the wait is for an empty list and the empty-wallet
        // placeholder shows.
        openTab(0);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.wallet_empty_placeholder).getVisibility());
        tab.getView().findViewById(R.id.fab_add_business_card).performClick();
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        BusinessCard anna = kit.createCard("Anna Petrova", "Fuel Stop");
        shadowOf(main).receiveResult(add.intent, 105, new Intent().putExtra("KEY_BUSINESS_CARD_ID", (long) anna.getId()));
        AppServer.await(() -> list.getAdapter().getItemCount() == 1);
        // When the first card arrives, the placeholder must hide.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.wallet_empty_placeholder).getVisibility());

        tab.onQueryTextChange("fuel");
        AppServer.await(() -> tab.getView().findViewById(R.id.tv_wallet_nothing_founded).getVisibility() == View.VISIBLE);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
