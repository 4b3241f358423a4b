/*
 * Edits the profile of the account SignedIn creates and checks the outcome on the stub server in
 * three cases. First, every field plus a camera avatar cropped by uCrop is saved and read back.
 * Second, an email owned by another account gives its toast and the screen stays open. Third, a
 * wrong current password keeps the token while the right one replaces it. Setup waits until the
 * name field shows the loaded first name. save fires the menu's edit-profile action, and
 * serverProfile fetches the profile JSON with the app's OkHttp client. NATIVE graphics mode lets
 * the test encode real JPEG bitmaps.
 */
package by.welrelio.android.idiscount.ui.profile;

import static by.welrelio.android.idiscount.AppServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.main.SignedIn;
import by.welrelio.android.idiscount.ui.profile.view.ProfileActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileActivityTest {

    private StubServer server;
    private DataGraph app;
    private ProfileActivity profile;

    @Before
    public void openProfile() throws Exception {
        server = SignedIn.start();
        app = new DataGraph();
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertTrue(await(() -> field(R.id.et_name).getText().toString().equals("Anna")));
    }

    @After
    public void stop() {
        server.stop();
    }

    private EditText field(int id) {
        return (EditText) profile.findViewById(id);
    }

    private JsonObject serverProfile() throws Exception {
        // The body is read once as a string, parsed with Gson, and only its "profile" object is
        // returned.
        String body = app.client.newCall(new Request.Builder().url(server.apiUrl() + "/api/client/profile").build())
                .execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("profile");
    }

    private void save() {
        // Calls the options handler directly with a fake menu item instead of clicking the
        // toolbar.
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit_profile));
    }

    /** Plays the camera app (its picture written to the asked output) and uCrop (the crop written to its output). */
    private void takeAvatarWithTheCamera() throws Exception {
        // Registers a camera activity for ACTION_IMAGE_CAPTURE, so the capture intent resolves in
        // the test's package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(profile.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        profile.findViewById(R.id.fl_avatar_holder).performClick();
        // The avatar click asks for permissions. They are granted on the application shadow, and
        // the result is delivered with an all-zero array, where 0 is PERMISSION_GRANTED for every
        // entry.
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        shadowOf(profile.getApplication()).grantPermissions(asked.requestedPermissions);
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);

        // After the permission result, the screen starts an intent for a result with request code
        // 3. The capture intent is its first EXTRA_INITIAL_INTENTS entry.
        ShadowActivity.IntentForResult chooser = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(3, chooser.requestCode);
        Intent capture = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The test plays the camera: it writes a 300 by 200 JPEG to the output path the screen
        // asked for, then returns RESULT_OK.
        File picture = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());

        // The picture's result leads to uCrop with request code 69. A 200 by 200 JPEG is written
        // to uCrop's output URI, and that URI is returned in the same extra as the crop result.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
    }

    @Test
    public void theEditedProfileAndTheCroppedAvatarReachTheServerEachInItsOwnField() throws Exception {
        field(R.id.et_name).setText("Olga");
        field(R.id.et_last_name).setText("Kozlova");
        // Focusing the birth-date field is what opens the date picker dialog.
        field(R.id.et_birth_date).requestFocus();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the field must show 1990-05-17.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> field(R.id.et_birth_date).getText().toString().equals("1990-05-17")));
        profile.findViewById(R.id.rb_female).performClick();
        field(R.id.et_email).setText("olga@example.com");
        // The phone is typed without a country code. The server later holds it as +375297654321.
        field(R.id.et_phone).setText("297654321");
        takeAvatarWithTheCamera();

        save();
        // The save counts as done for the test once the screen is finishing. Its result code is
        // checked next.
        assertTrue(await(profile::isFinishing));

        assertEquals(3, shadowOf(profile).getResultCode());
        JsonObject saved = serverProfile();
        assertEquals("Olga", saved.get("name").getAsString());
        assertEquals("Kozlova", saved.get("surname").getAsString());
        assertEquals("1990-05-17", saved.get("birth_date").getAsString());
        // Choosing the female radio button is stored on the server as gender 1.
        assertEquals(1, saved.get("gender").getAsInt());
        assertEquals("olga@example.com", saved.get("email").getAsString());
        assertEquals("+375297654321", saved.get("phone").getAsString());
        // The avatar is saved as a server path under /files/, in its own field apart from the text
        // fields.
        assertTrue(saved.get("image").getAsString().startsWith("/files/"));
        // The local database user gets the new name too, not only the server.
        assertEquals("Olga", app.db.getUser().getName());
    }

    @Test
    public void anEmailTakenByAnotherAccountGivesItsMessage() throws Exception {
        // A second account owns the target email before the signed-in account tries to take it.
        app.auth().register("Boris", "Ivanov", "boris@example.com", "secret2", "+375290000000").toBlocking().value();
        field(R.id.et_email).setText("boris@example.com");

        save();

        String message = profile.getString(R.string.registration_error_message_email_exists_or_invalid);
        assertTrue(await(() -> message.equals(ShadowToast.getTextOfLatestToast())));
        // The screen stays open, and the server still holds the original email.
        assertFalse(profile.isFinishing());
        assertEquals(SignedIn.EMAIL, serverProfile().get("email").getAsString());
    }

    private void changePassword(String current, String next) {
        // The latest dialog is the password sheet. The new password goes into both the new and the
        // repeat fields before saving.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_current_password)).setText(current);
        ((EditText) sheet.findViewById(R.id.et_new_password)).setText(next);
        ((EditText) sheet.findViewById(R.id.et_repeat_password_register)).setText(next);
        sheet.findViewById(R.id.btn_save_password).performClick();
    }

    @Test
    public void aWrongCurrentPasswordGivesItsMessageAndTheRightOneKeepsTheNewToken() throws Exception {
        String oldToken = app.prefs.getUserToken();
        profile.findViewById(R.id.btn_change_password).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));

        changePassword("wrong-password", "newpass1");
        String wrong = profile.getString(R.string.notify_message_edit_profile_current_password_incorrect);
        assertTrue(await(() -> wrong.equals(ShadowToast.getTextOfLatestToast())));
        // A rejected change leaves the stored token as it was.
        assertEquals(oldToken, app.prefs.getUserToken());

        changePassword(SignedIn.PASSWORD, "newpass1");
        String changed = profile.getString(R.string.notify_message_edit_profile_password_changed);
        assertTrue(await(() -> changed.equals(ShadowToast.getTextOfLatestToast())));
        // After a successful change the stored token is replaced, while the profile's email stays
        // unchanged.
        assertNotEquals(oldToken, app.prefs.getUserToken());
        assertEquals(SignedIn.EMAIL, serverProfile().get("email").getAsString());
    }
}
