package by.welrelio.android.idiscount.ui.authorization;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import by.welrelio.android.idiscount.AppServer;

/** A user's tap, and what the app shows next once it shows (waited for through AppServer.await). */
public final class Wait {

    private Wait() {
    }

    /**
     * A user's tap. ButterKnife ignores a click until a task it posted after the previous click has run; a test that
     * ends before that task runs would leave every later test's clicks ignored, so the flag is set first.
     */
    public static void click(View view) throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** The next activity the given one starts (plain or for a result). */
    public static Intent nextStarted(Activity activity) throws Exception {
        return AppServer.await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** The message of the latest dialog once one shows. */
    public static String dialogMessage() throws Exception {
        return AppServer.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing()
                    ? ((TextView) d.findViewById(android.R.id.message)).getText().toString() : null;
        });
    }
}
