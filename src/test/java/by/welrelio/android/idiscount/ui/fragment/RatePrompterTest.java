/*
 * Exercises the rate prompt that the main screen shows after own cards are added, against the stub
 * server that SignedIn starts and @After stops. Each card is added by firing the drawer's add-card
 * item and feeding the add-card screen's result back. The test counts the dialogs shown after the
 * first and after the fifth card. It then presses the prompt's positive button and expects two
 * things: a market details URI for the app's package, and the rate flag in preferences turned off.
 */
package by.welrelio.android.idiscount.ui.fragment;

import static by.welrelio.android.idiscount.AppServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.main.SignedIn;
import by.welrelio.android.idiscount.ui.main.view.MainActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RatePrompterTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** Adds an own card through the drawer: the add-card screen answers "created" (106) to request 107. */
    private static void addCard(MainActivity main) throws Exception {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.menu_add_card, 0);
        // The drawer item must have started the add-card screen for a result, so the pending
        // started-for-result intent is taken and its request code checked.
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(107, add.requestCode);
        shadowOf(main).receiveResult(add.intent, 106, new Intent());
        // The condition is already true, so this assertion cannot fail. It only passes through
        // await before the next card is added.
        assertTrue(await(() -> true));
    }

    @Test
    public void theRatePromptComesAfterTheFirstAndTheFifthAddedCardAndRateOpensTheStore() throws Exception {
        server = SignedIn.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        addCard(main);
        // The dialog count is cumulative. It is 1 after the first card and stays 1 through cards
        // two to four, since no new prompt appears. It becomes 2 only at the fifth card.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();
        for (int i = 2; i <= 4; i++) {
            addCard(main);
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        addCard(main);
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // Drains the started-activity queue of the add-card intents, so that the next intent read
        // after the click is the one the rate button started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the add-card screens asked for above
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek waits for the intent without consuming it, so the getNextStartedActivity below
        // still returns it.
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getData().toString());
        // A new DataGraph reads the same stored preferences, so isRtaEnabled must already be false
        // after the positive button was pressed.
        assertFalse(new DataGraph().prefs.isRtaEnabled());
    }
}
