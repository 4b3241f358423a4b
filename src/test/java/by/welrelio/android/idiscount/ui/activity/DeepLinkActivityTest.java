/*
 * Opens links on DeepLinkActivity and follows the chain of started activities: DeepLinkActivity
 * must start SplashActivity with a KEY_MODE launch mode in its intent, and SplashActivity must
 * then start MainActivity. The tests take real links from the StubServer, one from the admin
 * login-key endpoint and one from a newly created business card, and then check the session and
 * prefs that the chain leaves behind. start() gives each test its own server and DataGraph.
 */
package by.welrelio.android.idiscount.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.util.Scanner;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.ui.authorization.Wait;
import by.welrelio.android.idiscount.ui.main.view.MainActivity;
import by.welrelio.android.idiscount.ui.splash.view.SplashActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {
    private StubServer server;
    private DataGraph app;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        app = new DataGraph();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the dynamic link on DeepLinkActivity and follows the splash screen it starts to the main screen. */
    private Intent open(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        Intent splashIntent = Wait.nextStarted(deepLink);
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        Intent next = Wait.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return splashIntent;
    }

    @Test
    public void aLoginLinkLogsTheUserIn() throws Exception {
        app.auth().register("Anna", "Petrova", "anna@example.com", "secret1", "+375291234567").toBlocking().value();
        // A restore request for the account is made before the login key is requested from the
        // admin endpoint.
        app.auth().restore("anna@example.com", "").toBlocking().value();
        // Only the first line of the admin reply is read, and its link field is used.
        String link = new JsonParser().parse(new Scanner(new URL(server.apiUrl() + "/admin/login-key?login=anna@example.com")
                .openStream()).nextLine()).getAsJsonObject().get("link").getAsString();

        // The user never logged in with a password in this test, so the logged-in state and the
        // stored login can only come from opening the link.
        assertEquals(SplashActivity.LaunchMode.LOGIN, open(link).getSerializableExtra("KEY_MODE"));
        assertTrue(app.auth().isLoggedIn().toBlocking().value().isOk());
        assertEquals("anna@example.com", app.prefs.getUserLogin());
    }

    @Test
    public void aBusinessCardLinkIsSentAfterTheLoginCheckAndRememberedForTheMainScreen() throws Exception {
        app.registerAndLogIn("anna@example.com", "secret1");
        // The first account creates a business card through the raw client, and the entity in the
        // reply holds the card's id and its deep_link.
        String created = app.client.newCall(new Request.Builder()
                .url(server.apiUrl() + "/api/client/business/card/create")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"name\":\"Anna Petrova\"}"))
                .build()).execute().body().string();
        JsonObject card = new JsonParser().parse(created).getAsJsonObject().getAsJsonObject("entity");
        // Clearing prefs drops the first account's session, so the card link is opened by a
        // second, newly logged-in account.
        app.prefs.clearAll();
        app.auth().register("Ivan", "Petrov", "ivan@example.com", "secret1", "+375291234568").toBlocking().value();
        app.login().loginWithEmail("ivan@example.com", "secret1").toBlocking().value();

        assertEquals(SplashActivity.LaunchMode.CARD, open(card.get("deep_link").getAsString()).getSerializableExtra("KEY_MODE"));
        // The card id from the link is kept in prefs for the main screen and marked as not already
        // existing, and the pending deep-link flag is cleared.
        assertEquals(card.get("id").getAsLong(), app.prefs.getNewBusinessCardId());
        assertFalse(app.prefs.isNewBusinessCardAlreadyExists());
        assertFalse(app.prefs.hasDeepLink());
    }
}
