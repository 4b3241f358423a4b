/*
 * Checks that the open-market button on the for-business screen starts an activity. Its data must
 * be a market details URI built from the app's own package name.
 */
package by.welrelio.android.idiscount.ui.forbiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import by.welrelio.android.idiscount.r.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityForbizTest {

    @Test
    public void theForBusinessScreenOpensTheAppsStorePage() {
        ActivityForbiz forBiz = Robolectric.buildActivity(ActivityForbiz.class).setup().get();

        // Clicking is enough here. The started intent is read from Robolectric's activity shadow,
        // so nothing is really launched.
        forBiz.findViewById(R.id.btn_open_market).performClick();

        assertEquals("market://details?id=" + forBiz.getPackageName(),
                shadowOf(forBiz).getNextStartedActivity().getData().toString());
    }
}
