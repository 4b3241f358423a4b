/*
 * Drives registration, login and the logged-in check through the app's DataGraph against a
 * StubServer, reading the stored token from prefs between the steps. The server is started inside
 * the test before the DataGraph is built, and stop() shuts it down after the test.
 */
package by.welrelio.android.idiscount.repository.datasource.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginInteractor.LoginResult;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AuthRemoteSourceTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginStoresTheTokenWhichLaterCallsSendAndAWrongPasswordIsIncorrect() throws Exception {
        server = AppServer.start();
        DataGraph app = new DataGraph();
        AuthRemoteSource auth = app.auth();

        assertTrue(auth.register("Anna", "Petrova", "anna@example.com", "secret1", "+375291234567")
                .toBlocking().value().isOk());
        // Registration alone does not log the user in, so isLoggedIn reports unauthorized until a
        // login stores a token.
        assertTrue(auth.isLoggedIn().toBlocking().value().isUnauthorized());

        assertEquals(LoginResult.INCORRECT, app.login().loginWithEmail("anna@example.com", "wrong").toBlocking().value());
        // A rejected password must leave no token in prefs.
        assertNull(app.prefs.getUserToken());

        assertEquals(LoginResult.OK, app.login().loginWithEmail("anna@example.com", "secret1").toBlocking().value());
        assertNotNull(app.prefs.getUserToken());
        assertTrue(auth.isLoggedIn().toBlocking().value().isOk());
        // fetchUser runs only after the successful login, so reading back the registered email,
        // name, surname and phone shows that later calls authenticate with the stored token.
        User me = app.profile().fetchUser().toBlocking().value();
        assertEquals("anna@example.com", me.getEmail());
        assertEquals("Anna Petrova +375291234567", me.getName() + " " + me.getLastname() + " " + me.getPhone());
    }
}
