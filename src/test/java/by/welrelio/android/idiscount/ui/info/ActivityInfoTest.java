/*
 * Builds the info screen and checks that the action bar title is the info title string. It also
 * checks that the help text view starts with the expected opening line and contains no literal
 * bold tag, so the markup has been turned into formatted text.
 */
package by.welrelio.android.idiscount.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import by.welrelio.android.idiscount.r.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityInfoTest {

    @Test
    public void theHelpScreenShowsTheHelpTextUnderItsTitle() {
        ActivityInfo info = Robolectric.buildActivity(ActivityInfo.class).setup().get();

        assertEquals(info.getString(R.string.title_info), info.getSupportActionBar().getTitle());
        String text = ((TextView) info.findViewById(R.id.tv_info_text)).getText().toString();
        assertTrue(text.startsWith("Как пользоваться приложением") && !text.contains("<b>"));
    }
}
