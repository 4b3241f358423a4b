/*
 * Checks that the bank cards list fragment shows the logged-in user's cards from the stub server.
 * The fragment is attached to a plain AppCompat host activity, the test waits for two items, and
 * it then lays the list out by hand so that the row views exist to read.
 */
package by.welrelio.android.idiscount.ui.bankcards;

import static by.welrelio.android.idiscount.AppServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.bankcards.view.BankCardsFragment;
import stubserver.StubServer;

/** No screen of the app shows BankCardsFragment; here a bare host activity holds it. */
@RunWith(RobolectricTestRunner.class)
public class BankCardsFragmentTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheUsersBankCardsFromTheServer() throws Exception {
        // Registering and logging in first means the fragment's request is made as this user.
        new DataGraph().registerAndLogIn("ivan@example.com", "secret1");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before `setup()`, because AppCompat views require an AppCompat
        // theme when they are created.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        BankCardsFragment fragment = new BankCardsFragment();
        // `commitNow` attaches the fragment at once, so `getView()` below is not null.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rv_bank_cards);
        // Loading is asynchronous, so the test waits until the adapter holds the two cards the
        // stub server has for this user.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 2));
        // The RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 720x1280. Without this, the view holder lookup would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("4111 **** **** 1111", ((TextView) first.findViewById(R.id.tv_card_type)).getText().toString());
    }
}
