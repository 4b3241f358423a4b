/*
 * Checks that EditProfileTaskService sends the locally stored user to the server. The test
 * overwrites the User in the local db, schedules the service with CardTaskServicesTest.runTask,
 * and then polls the server profile until the new name appears. No queue row is inserted, so the
 * service has to take the edited values from the db itself.
 */
package by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.core.api.entity.response.ProfileResponse;
import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.CardTaskServicesTest;
import by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.service.EditProfileTaskService;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTaskServiceTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theProfileTaskSendsTheLocallyEditedProfile() throws Exception {
        server = AppServer.start();
        DataGraph app = new DataGraph();
        app.registerAndLogIn("anna@example.com", "secret1");
        User stored = app.profile().fetchUser().toBlocking().value();
        // Keeps the id, image, email and phone of the fetched user and changes the name, surname,
        // birth date and gender, so the server should end up with these edits and the unchanged
        // email.
        app.db.saveUser(new User((int) stored.getId(), "Anya", "Sidorova", stored.getImage(), stored.getEmail(),
                stored.getPhone(), "1990-05-17", 1));

        CardTaskServicesTest.runTask(app, EditProfileTaskService.class);

        // Polls until the server reports the new name; the remaining fields are read only after
        // that change is seen.
        assertTrue(AppServer.await(() -> "Anya".equals(profile(app).getName())));
        ProfileResponse.Profile sent = profile(app);
        assertEquals("Sidorova", sent.getLastname());
        assertEquals("1990-05-17", sent.getBirthDate());
        // The email was not edited locally, so the server must still hold the registered one.
        assertEquals("anna@example.com", sent.getEmail());
    }

    /**
     * Reads the profile through the app's API client, making a new request on each call so that
     * the polling above sees fresh server state.
     */
    private static ProfileResponse.Profile profile(DataGraph app) {
        return app.api.getProfile().toBlocking().value().body().getProfile();
    }
}
