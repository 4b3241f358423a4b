package by.welrelio.android.idiscount.ui.checkout;

import static by.welrelio.android.idiscount.AppServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.core.api.entity.request.CancelCheckoutRequest;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.checkout.view.CheckoutActivity;
import by.welrelio.android.idiscount.ui.checkout.view.ChooseBankCardActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {
    private StubServer server;
    private DataGraph app;
    private long purchaseId;

    @Before
    public void openPurchase() throws Exception {
        server = AppServer.start();
        app = new DataGraph();
        app.registerAndLogIn("ivan@example.com", "secret1");
        // index=0 picks the first purchase of that login on the server.
        try (InputStream in = new URL(server.apiUrl() + "/admin/purchase?login=ivan@example.com&index=0").openStream()) {
            // The whole response body is parsed as a JSON object, and its id field becomes the
            // purchase id.
            purchaseId = new JsonParser().parse(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().get("id").getAsLong();
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Started as the system would start it: by class with the purchase id under KEY_CHECKOUT_ID. */
    private CheckoutActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class).putExtra("KEY_CHECKOUT_ID", purchaseId);
        CheckoutActivity screen = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        TextView company = (TextView) screen.findViewById(R.id.tv_company);
        // The screen's data comes from the server, so the test waits until the company name shows.
        assertTrue(await(() -> company.getText().toString().startsWith("Coffee Point LLC")));
        return screen;
    }

    /** The total under the product rows (which use the same id for their sums). */
    private static String total(CheckoutActivity screen) {
        ViewGroup panel = (ViewGroup) screen.findViewById(R.id.cl_checkout);
        // Searches the panel's children from last to first, so the first child found holding the
        // id is the total under the list. Searching from the front could return a product row's
        // sum instead.
        for (int i = panel.getChildCount() - 1; i >= 0; i--) {
            View total = panel.getChildAt(i).findViewById(R.id.tv_total_price);
            if (total != null) return ((TextView) total).getText().toString();
        }
        throw new AssertionError("no total");
    }

    /** A tap; the looper then runs, as ButterKnife's debounced buttons take the next tap only after that. */
    private static void click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A cancel the server refuses (with an HTTP error) tells that the purchase is closed. */
    private boolean closedOnServer() {
        // The blocking call rethrows a server error as a RuntimeException, and any such error
        // counts as a refusal.
        try {
            // A successful call is itself a cancel request, so the check is made only once the
            // state under test has been reached.
            app.api.cancelCheckout(new CancelCheckoutRequest(purchaseId)).toBlocking().value();
            return false;
        } catch (RuntimeException refused) {
            return true;
        }
    }

    private double coffeeCardSpent() {
        // The discounts are fetched again, so the value reflects what the server recorded; company
        // id 1 is taken as Coffee Point.
        for (Discount d : app.cards().getDiscounts().toBlocking().value()) {
            if (d.getCompanyId() == 1) return d.getSpent();
        }
        throw new AssertionError("no Coffee Point card");
    }

    @Test
    public void showsThePurchaseAndPaysItWithTheChosenBankCard() throws Exception {
        CheckoutActivity screen = open();
        // The heading reads "Payment №" followed by the purchase id and a colon.
        assertEquals("Payment №" + purchaseId + ":", ((TextView) screen.findViewById(R.id.tv_checkout_number)).getText().toString());
        RecyclerView products = (RecyclerView) screen.findViewById(R.id.rv_products);
        assertEquals(3, products.getAdapter().getItemCount());
        // Row 1 shows its own sum of 9.00 BYN, while the total under the list is 14.44 BYN.
        assertEquals("9.00 BYN", ((TextView) products.getChildAt(1).findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("14.44 BYN", total(screen));

        payWithTheChosenBankCard(screen);
        assertTrue(await(() -> screen.findViewById(R.id.cl_ok).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, screen.findViewById(R.id.cl_checkout).getVisibility());
        // After payment, the card's spent sum equals the purchase total of 14.44, compared within
        // 0.001 because it is a double.
        assertEquals(14.44, coffeeCardSpent(), 0.001);
        // A paid purchase is closed, so the server refuses a further cancel.
        assertTrue(closedOnServer());
        click(screen.findViewById(R.id.btn_ok));
        assertTrue(screen.isFinishing());
    }

    /** Taps "pay" and confirms the first of the user's bank cards on the chooser screen. */
    private static void payWithTheChosenBankCard(CheckoutActivity screen) throws Exception {
        click(screen.findViewById(R.id.btn_pay));
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChooseBankCardActivity.class.getName(), chooser.intent.getComponent().getClassName());
        ChooseBankCardActivity cards = Robolectric.buildActivity(ChooseBankCardActivity.class, chooser.intent).setup().get();
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.rv_bank_cards);
        // The user's two bank cards must load before one is confirmed.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 2));
        // Choosing this menu item confirms the chooser, and the activity must then finish.
        cards.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit_profile));
        assertTrue(cards.isFinishing());
        // Passes the chooser's result code and intent to the checkout screen, as the system does
        // when the chooser finishes.
        shadowOf(screen).receiveResult(chooser.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
    }

    @Test
    public void aPaymentTheServerRefusesShowsTheErrorAndNotTheCompletion() throws Exception {
        CheckoutActivity screen = open();
        // The purchase is cancelled before paying, so the payment request that follows is refused.
        app.api.cancelCheckout(new CancelCheckoutRequest(purchaseId)).toBlocking().value();   // closed meanwhile
        payWithTheChosenBankCard(screen);
        // await returns the latest toast text once there is one, and it must be the generic error
        // message.
        assertEquals(screen.getString(R.string.error_message_error_happen), await(ShadowToast::getTextOfLatestToast));
        assertEquals(View.GONE, screen.findViewById(R.id.cl_ok).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_checkout).getVisibility());
    }

    @Test
    public void bankCardsThatCannotBeFetchedShowTheErrorAndChooseNoCard() throws Exception {
        CheckoutActivity screen = open();
        click(screen.findViewById(R.id.btn_pay));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The server is stopped after the chooser intent is taken but before the chooser is built,
        // so its bank-card fetch fails.
        server.stop();
        ChooseBankCardActivity cards = Robolectric.buildActivity(ChooseBankCardActivity.class, chooser).setup().get();
        assertEquals(cards.getString(R.string.error_message_error_happen), await(ShadowToast::getTextOfLatestToast));
        assertTrue(cards.isFinishing());
        // The chooser finishes without RESULT_OK, so the checkout screen gets no card.
        assertFalse(shadowOf(cards).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void cancelSendsTheCancelRequestAndCloses() throws Exception {
        CheckoutActivity screen = open();
        click(screen.findViewById(R.id.btn_cancel));
        assertTrue(screen.isFinishing());
        // The cancel request is sent asynchronously, so the test waits until the server refuses
        // another cancel.
        assertTrue(await(this::closedOnServer));
        // A cancelled purchase adds nothing to the card's spent sum.
        assertEquals(0, coffeeCardSpent(), 0.001);
        assertFalse(shadowOf(screen).getResultCode() == Activity.RESULT_OK);
    }
}
