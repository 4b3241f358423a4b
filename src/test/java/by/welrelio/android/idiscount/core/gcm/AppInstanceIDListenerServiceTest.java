/*
 * Starts the stub server, registers and logs in an account, then runs a token refresh on
 * AppInstanceIDListenerService. It checks that the server recorded exactly one device carrying the
 * current instance token, the platform "android" and the logged-in user's id. The server's device
 * list is read by reflection from its Store, and the server is stopped after the test.
 */
package by.welrelio.android.idiscount.core.gcm;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.iid.InstanceID;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.r.R;
import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppInstanceIDListenerServiceTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private List<JsonObject> devices() throws Exception {
        // setAccessible lifts Java's access checks, so the devices field can be read whatever its
        // modifier is.
        Field f = Store.class.getDeclaredField("devices");
        f.setAccessible(true);
        return (List<JsonObject>) f.get(server.store());
    }

    @Test
    public void aTokenRefreshRegistersTheDeviceTokenForTheLoggedInAccount() throws Exception {
        server = AppServer.start();
        DataGraph app = new DataGraph();
        app.registerAndLogIn("anna@example.com", "secret1");
        long userId = app.profile().fetchUser().toBlocking().value().getId();
        // The token is fetched with the app's sender id and the "GCM" scope, so it can be compared
        // with what the refresh sends.
        String token = InstanceID.getInstance(app.context).getToken(app.context.getString(R.string.gcm_sender_id), "GCM", null);

        Robolectric.buildService(AppInstanceIDListenerService.class).create().get().onTokenRefresh();

        // Registration reaches the server asynchronously, so the test polls until the list has an
        // entry before asserting.
        AppServer.await(() -> !devices().isEmpty());
        assertEquals(1, devices().size());
        assertEquals(token, devices().get(0).get("token").getAsString());
        assertEquals("android", devices().get(0).get("platform").getAsString());
        assertEquals(userId, devices().get(0).get("user").getAsLong());
    }
}
