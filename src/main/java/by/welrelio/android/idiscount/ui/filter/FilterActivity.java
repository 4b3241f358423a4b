/*
 * Hosts the filter screen. onCreate sets the layout and toolbar, and on a fresh start adds a
 * FragmentFilter built from the KEY_FILTERS and KEY_CATEGORIES extras that createIntent packs.
 * FilterOptions is the Serializable value carried into the screen and back out in its result.
 */
package by.welrelio.android.idiscount.ui.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.base.BaseActivity;
import by.welrelio.android.idiscount.ui.fragment.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterActivity extends BaseActivity implements BaseFragment.Host {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.filter));
        getSupportActionBar().setHomeAsUpIndicator(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.ic_close_red_24dp));

        // The fragment is added only on a fresh start; when the activity is recreated with a saved
        // state, this step is skipped.
        if (savedInstanceState == null) {
            // Expects extras made by createIntent. The category list must be an ArrayList for the
            // cast to hold.
            this.addFragment(FragmentFilter.newInstance((FilterOptions) getIntent().getExtras().getSerializable("KEY_FILTERS"), (ArrayList<String>) getIntent().getExtras().getSerializable("KEY_CATEGORIES")), false, null, false);
        }
    }

    /**
     * Both values travel as Serializable extras under the same keys that onCreate reads back.
     */
    public static Intent createIntent(final Context context, FilterOptions filterOptions, ArrayList<String> categories) {
        final Intent intent = new Intent(context, FilterActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("KEY_FILTERS", filterOptions);
        args.putSerializable("KEY_CATEGORIES", categories);
        intent.putExtras(args);
        return intent;
    }

    /**
     * Serializable so it can travel in Bundles and Intents; either field may stay null when
     * nothing was chosen.
     */
    public static class FilterOptions implements Serializable {

        private String category;
        private SortType sortType;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public SortType getSortType() {
            return sortType;
        }

        public void setSortType(SortType sortType) {
            this.sortType = sortType;
        }

        public enum SortType {
            ALPHABET, NEARBY, DISCOUNT_SIZE, FAVOURITE, CLEAR_ALL
        }
    }

}
