/*
 * One Robolectric test checks that UserAgreementActivity builds ten section views into its
 * container, with the first section showing the first title and the first child text from
 * resources. It also checks that the screen title is not empty and that back finishes the
 * activity.
 */
package by.welrelio.android.idiscount.ui.user_agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import by.welrelio.android.idiscount.r.R;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @Test
    public void theAgreementShowsItsTitleAndTenSectionsAndBackCloses() {
        UserAgreementActivity screen = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();

        ViewGroup sections = (ViewGroup) screen.findViewById(R.id.container_agreement);
        // Each child is one section view holding a title view and a sub item view.
        assertEquals(10, sections.getChildCount());
        assertEquals(screen.getString(R.string.user_agreement_tittle_1),
                ((TextView) sections.getChildAt(0).findViewById(R.id.tittle_item)).getText().toString());
        assertEquals(screen.getString(R.string.user_agreement_1_child_1),
                ((TextView) sections.getChildAt(0).findViewById(R.id.sub_item)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.user_agreement_tittle)).getText().length() > 0);

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
