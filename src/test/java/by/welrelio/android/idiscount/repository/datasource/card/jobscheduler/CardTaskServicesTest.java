/*
 * Exercises the three card task services that drain the table_sync_* queues. Each test puts a row
 * straight into a queue table with SQL, schedules the matching service with runTask, polls until
 * that queue table is empty, then reads back through app.api what the StubServer holds. The
 * @Before method registers and logs in a new account before every test, so queued calls go out as
 * that user. runTask is public and static so that other task-service tests can reuse it. The
 * create test also builds MainActivity to watch the card list replace the card's local negative id
 * with the server's id.
 */
package by.welrelio.android.idiscount.repository.datasource.card.jobscheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.core.api.entity.request.CardsRequest;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service.CreateCardTaskService;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service.DeleteUserCardTaskService;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service.IsPushReceiveTaskService;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.cards.model.CardModel;
import by.welrelio.android.idiscount.ui.cards.view.adapter.CardsAdapter;
import by.welrelio.android.idiscount.ui.main.view.MainActivity;
import stubserver.StubServer;

/** The queued card changes (table_sync_*) sent by their task services when the GCM network manager runs them. */
@RunWith(RobolectricTestRunner.class)
public class CardTaskServicesTest {

    /**
     * A Base64 image string set as the offline card's first cover; the test never checks its
     * contents.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private StubServer server;
    /**
     * Built in logIn() only after AppServer.start(), the same order every test in this document
     * follows.
     */
    private DataGraph app;

    @Before
    public void logIn() throws Exception {
        server = AppServer.start();
        app = new DataGraph();
        app.registerAndLogIn("anna@example.com", "secret1");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Schedules the task service the way the app's GcmNetworkManager does. */
    public static void runTask(DataGraph app, Class<? extends GcmTaskService> service) {
        // A one-off task with a 0 to 30 second execution window, tagged with the service's simple
        // name. Callers then poll with AppServer.await for the task's effect instead of assuming
        // it has happened when this returns.
        GcmNetworkManager.getInstance(app.context).schedule(new OneoffTask.Builder()
                .setService(service).setTag(service.getSimpleName()).setExecutionWindow(0, 30).build());
    }

    /**
     * Row count of a queue table; 0 means the service removed every queued row.
     */
    private long queued(String table) {
        return DatabaseUtils.queryNumEntries(app.helper.getReadableDatabase(), table);
    }

    /**
     * Uses the API entity UserDiscount, written with its full name because the db entity of the
     * same simple name is imported above.
     */
    private List<by.welrelio.android.idiscount.core.api.entity.UserDiscount> serverOwnCards() {
        return app.api.getUserCards(new CardsRequest(0)).toBlocking().value().body().getDiscounts();
    }

    @Test
    public void theCreateTaskUploadsTheQueuedOwnCardAndTheCardsTabTakesItsServerId() throws Exception {
        UserDiscount offline = new UserDiscount();
        // A negative id, which the test later expects to be replaced by the server's positive id.
        offline.setId(-7);
        offline.setName("Gym");
        offline.setBarcode("4006381333931");
        offline.setAddress("Main st. 1");
        offline.setEmail("gym@example.com");
        offline.setTelephone("+375291112233");
        offline.setCoverFirstUrl(PNG);   // an offline card keeps its photo in Base64
        app.db.saveUserDiscount(offline);
        // The queue row holds only the card id, so the service has to find the card's other fields
        // in the user discount saved just above.
        app.helper.getWritableDatabase().execSQL("INSERT INTO table_sync_create_user_card (card_id) VALUES (?)",
                new Object[] {-7});
        // A profile fetch is run to completion before MainActivity is built.
        app.profile().fetchUser().toBlocking().value();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CardsAdapter list = (CardsAdapter) ((RecyclerView) main.findViewById(R.id.rv_cards)).getAdapter();
        // Before the upload, the list shows exactly one card, the offline one with id -7.
        assertTrue(AppServer.await(() -> list.getItemCount() == 1));
        assertEquals(-7, ((CardModel) list.getItems().get(0)).id());

        runTask(app, CreateCardTaskService.class);

        // Both conditions are polled together: the queue row is gone and the first list item has a
        // positive id, so the list refreshed after the upload.
        assertTrue(AppServer.await(() -> queued("table_sync_create_user_card") == 0 && ((CardModel) list.getItems().get(0)).id() > 0));
        by.welrelio.android.idiscount.core.api.entity.UserDiscount uploaded = serverOwnCards().get(0);
        assertEquals("Gym", uploaded.getName());
        assertEquals("4006381333931", uploaded.getCode());
        assertEquals("Main st. 1", uploaded.getAddress());
        // The list item's id equals the server's id, and afterwards the db holds the card only
        // under that id, no longer under -7.
        assertEquals(uploaded.getId(), ((CardModel) list.getItems().get(0)).id());
        assertNull(app.db.getUserDiscount(-7));
        assertNotNull(app.db.getUserDiscount(uploaded.getId()));
    }

    @Test
    public void theDeleteTaskDeletesTheQueuedOwnCardsOnTheServer() throws Exception {
        // The card is created online first, so the server already has it; only then is its id
        // queued for deletion.
        UserDiscount card = app.cards().createUserCard("Main st. 1", "4006381333931", "Gym", "+375291112233",
                "gym@example.com", null, null).toBlocking().value();
        app.helper.getWritableDatabase().execSQL("INSERT INTO table_sync_delete_user_card (card_id) VALUES (?)",
                new Object[] {card.getId()});

        runTask(app, DeleteUserCardTaskService.class);

        assertTrue(AppServer.await(() -> queued("table_sync_delete_user_card") == 0));
        // An empty own-card list on the server shows that the delete was sent, not only that the
        // queue row was removed.
        assertTrue(serverOwnCards().isEmpty());
    }

    @Test
    public void thePushTaskSendsTheQueuedPushFlags() throws Exception {
        // Takes the id of the first program card the server lists for this account.
        long cardId = app.api.getCards(new CardsRequest(0)).toBlocking().value().body().getDiscounts().get(0).getId();
        app.helper.getWritableDatabase().execSQL(
                "INSERT INTO table_sync_is_push_receive (card_id, is_receive_push) VALUES (?, ?)", new Object[] {cardId, 0});

        runTask(app, IsPushReceiveTaskService.class);

        assertTrue(AppServer.await(() -> queued("table_sync_is_push_receive") == 0));
        // The server's push flag for the same first card must now be false.
        assertFalse(app.api.getCards(new CardsRequest(0)).toBlocking().value().body().getDiscounts().get(0).isPush());
    }
}
