/*
 * Opens the filter screen with an optional previous FilterOptions and the categories "Cafe" and
 * "Books", works its controls, and reads the options it returns. open idles the main looper after
 * setup so that queued work finishes before any check. result asserts that the activity is
 * finishing with result code 2 and pulls the options out of KEY_FILTERS.
 */
package by.welrelio.android.idiscount.ui.filter;

import static by.welrelio.android.idiscount.ui.cards.SignedInUser.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Window;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;

import by.welrelio.android.idiscount.r.R;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    private FilterActivity open(FilterActivity.FilterOptions current) {
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, FilterActivity.createIntent(
                RuntimeEnvironment.getApplication(), current, new ArrayList<>(Arrays.asList("Cafe", "Books")))).setup().get();
        // Runs work queued on the main thread during setup, so the views show their restored state
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return filter;
    }

    /**
     * Both applying and clearing all must end the screen with result code 2.
     */
    private static FilterActivity.FilterOptions result(FilterActivity filter) {
        assertTrue(filter.isFinishing());
        assertEquals(2, shadowOf(filter).getResultCode());
        return (FilterActivity.FilterOptions) shadowOf(filter).getResultIntent().getSerializableExtra("KEY_FILTERS");
    }

    @Test
    public void theChosenSortAndCategoryAreReturned() {
        FilterActivity filter = open(null);
        tap(filter.findViewById(R.id.rb_sort_type_discount_size));
        Spinner categories = (Spinner) filter.findViewById(R.id.sp_filter_categories);
        // The spinner holds one entry more than the two categories passed, and position 1 maps to
        // "Books".
        assertEquals(3, categories.getAdapter().getCount());
        categories.setSelection(1);
        // Applying goes through onMenuItemSelected with a fake item carrying the apply id, the
        // same path a tap on the menu action takes.
        filter.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_apply_filter));
        FilterActivity.FilterOptions chosen = result(filter);
        assertEquals(FilterActivity.FilterOptions.SortType.DISCOUNT_SIZE, chosen.getSortType());
        assertEquals("Books", chosen.getCategory());
    }

    @Test
    public void theLastChoiceIsShownAgainAndClearAllResetsIt() {
        FilterActivity.FilterOptions last = new FilterActivity.FilterOptions();
        last.setSortType(FilterActivity.FilterOptions.SortType.FAVOURITE);
        last.setCategory("Cafe");
        FilterActivity filter = open(last);
        // The previous FAVOURITE sort and "Cafe" category must be preselected.
        assertEquals(R.id.rb_sort_type_favourite,
                ((android.widget.RadioGroup) filter.findViewById(R.id.rg_filter_sort_type)).getCheckedRadioButtonId());
        assertEquals("Cafe", ((Spinner) filter.findViewById(R.id.sp_filter_categories)).getSelectedItem());
        tap(filter.findViewById(R.id.btn_filter_clear_all));
        FilterActivity.FilterOptions cleared = result(filter);
        // Clear all still returns an options object, with the CLEAR_ALL sort and no category.
        assertEquals(FilterActivity.FilterOptions.SortType.CLEAR_ALL, cleared.getSortType());
        assertNull(cleared.getCategory());
    }
}
