/*
 * Checks that updateProfile sends each edited value to the server under its own JSON key. The
 * profile is read back as raw JSON instead of through the app's response models, so a value that
 * landed in the wrong server field would show up here even if the models mapped it back
 * consistently.
 */
package by.welrelio.android.idiscount.repository.datasource.profile;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.core.db.entity.User;
import okhttp3.Request;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileDataSourceTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void profileEditReachesTheServerWithEachValueInItsOwnField() throws Exception {
        server = AppServer.start();
        DataGraph app = new DataGraph();
        app.registerAndLogIn("anna@example.com", "secret1");

        // The fourth argument comes back from the server as gender 1, and the date string comes
        // back unchanged as birth_date.
        User saved = app.profile().updateProfile("Olga", "Kozlova", "olga@example.com", 1, "+375297654321",
                "1990-05-17", null).toBlocking().value();
        // Only the email of the returned User is checked here; every other value is checked on the
        // server side below.
        assertEquals("olga@example.com", saved.getEmail());

        // what the server now holds, read raw with the app's own client (it sends the stored token)
        String body = app.client.newCall(new Request.Builder().url(server.apiUrl() + "/api/client/profile").build())
                .execute().body().string();
        // The server nests the fields in a profile object, and some keys differ from the app's
        // getter names: surname, phone and birth_date.
        JsonObject profile = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("profile");
        assertEquals("Olga", profile.get("name").getAsString());
        assertEquals("Kozlova", profile.get("surname").getAsString());
        assertEquals("olga@example.com", profile.get("email").getAsString());
        assertEquals("+375297654321", profile.get("phone").getAsString());
        assertEquals("1990-05-17", profile.get("birth_date").getAsString());
        assertEquals(1, profile.get("gender").getAsInt());
    }
}
