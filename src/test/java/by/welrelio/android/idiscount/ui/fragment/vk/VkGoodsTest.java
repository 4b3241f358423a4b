/*
 * Opens the goods screen for one card's company with a token and a group id, then checks several
 * things. Albums appear as tabs, and a good's detail shows its discount and discounted price and
 * offers a dial intent for the seller. A search filters the current tab, and destroying the screen
 * before the albums answer does not crash. The @Before step waits until a goods list is shown and
 * every goods list in the view tree has an adapter. shownGoods, find and loaded judge that by
 * walking the decor view recursively. The SignedInUser's stub server is stopped after each test.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import static by.welrelio.android.idiscount.AppServer.await;
import static by.welrelio.android.idiscount.ui.cards.SignedInUser.tap;
import static by.welrelio.android.idiscount.ui.cards.SignedInUser.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.ActivityVkontakteGoods;
import by.welrelio.android.idiscount.ui.cards.SignedInUser;

@RunWith(RobolectricTestRunner.class)
public class VkGoodsTest {
    private SignedInUser user;
    private ActivityVkontakteGoods shop;
    private Discount coffee;

    @Before
    public void openTheCompanysVkShop() throws Exception {
        user = new SignedInUser();
        coffee = user.card(1);
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        // The plain Activity only supplies a context for createIntent. The goods screen itself is
        // built from the intent that createIntent returns.
        shop = Robolectric.buildActivity(ActivityVkontakteGoods.class,
                ActivityVkontakteGoods.createIntent(card, "vk-token", coffee, "-10001")).setup().get();
        // Every tab the pager made gets its first page before a test goes on: a later page would land in a left screen.
        assertTrue(await(() -> shownGoods() != null && loaded(shop.getWindow().getDecorView())));
    }

    @After
    public void stopServer() {
        user.server.stop();
    }

    private RecyclerView shownGoods() {
        return find(shop.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first goods RecyclerView, in child order, for which
     * isShown is true. A list that is invisible itself or through an ancestor is skipped. Returns
     * null when no such list exists yet, for example before the pager has made its pages.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView && v.getId() == R.id.rv_goods && v.isShown()) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * True only when every goods RecyclerView in the tree has an adapter. Views that are not goods
     * lists count as loaded, so a tree with no goods list at all also passes. That is why the
     * setup also requires shownGoods() to be non-null.
     */
    private static boolean loaded(View v) {
        if (v instanceof RecyclerView && v.getId() == R.id.rv_goods) return ((RecyclerView) v).getAdapter() != null;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (!loaded(((android.view.ViewGroup) v).getChildAt(i))) return false;
            }
        }
        return true;
    }

    @Test
    public void albumsAreTabsAndAGoodShowsItsDiscountedPriceAndCallsTheSeller() throws Exception {
        TabLayout tabs = (TabLayout) shop.findViewById(R.id.tl_groups);
        // Three tabs are expected: the all-items tab at index 0, then one tab per album, with the
        // album title checked at index 1.
        assertTrue(await(() -> tabs.getTabCount() == 3));
        assertEquals(shop.getString(R.string.all_items), tabs.getTabAt(0).getText().toString());
        assertEquals("Coffee beans", tabs.getTabAt(1).getText().toString());
        // The all-items tab's list should hold five goods once its page has arrived.
        assertTrue(await(() -> shownGoods() != null && shownGoods().getAdapter() != null && shownGoods().getAdapter().getItemCount() == 5));

        tap(row(shownGoods(), "Ethiopia Yirgacheffe 250 g"));
        assertTrue(await(() -> shop.findViewById(R.id.tv_good_title) != null));
        assertEquals("Ethiopia Yirgacheffe 250 g", ((TextView) shop.findViewById(R.id.tv_good_title)).getText().toString());
        assertEquals("5 %", ((TextView) shop.findViewById(R.id.tv_good_discount)).getText().toString());
        String withDiscount = ((TextView) shop.findViewById(R.id.tv_good_price_with_discount)).getText().toString();
        // Non-digits are stripped from the formatted price, so the check does not depend on
        // separators or currency text.
        assertEquals("228000", withDiscount.replaceAll("\\D", ""));

        tap(shop.findViewById(R.id.btn_call_seller));
        // The call button starts an intent that carries the dial intent in EXTRA_INTENT, so the
        // dial intent is unpacked from there.
        Intent dial = shadowOf(shop).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the trailing digits of the tel data are compared, so any prefix or formatting in
        // front of them does not matter.
        assertTrue(dial.getData().toString().replaceAll("\\D", "").endsWith("291000011"));
    }

    @Test
    public void leavingTheShopBeforeItsAlbumsArriveIsNoCrash() throws Exception {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs the whole lifecycle through destroy in one chain, before the albums request can
        // come back.
        Robolectric.buildActivity(ActivityVkontakteGoods.class,
                ActivityVkontakteGoods.createIntent(card, "vk-token", coffee, "-10001")).create().start().resume()
                .pause().stop().destroy();
        for (int i = 0; i < 100; i++) {   // a second for the albums' answer to come back
            Thread.sleep(10);
            // Idling the main looper after each sleep lets any late response's callbacks run
            // against the destroyed screen. The test passes if none of them throws.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSearchShowsOnlyTheMatchingGoodsOfTheTab() throws Exception {
        assertTrue(await(() -> shownGoods() != null && shownGoods().getAdapter() != null && shownGoods().getAdapter().getItemCount() == 5));
        // Advances the main looper's clock by one second before the search text is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) shop.findViewById(R.id.et_search_goods_of_group)).setText("roast");
        // Three of the tab's five goods match the search text, and the good checked next must be
        // among them.
        assertTrue(await(() -> shownGoods() != null && shownGoods().getAdapter().getItemCount() == 3));
        assertNotNull(row(shownGoods(), "Ethiopia Yirgacheffe 250 g"));
    }
}
