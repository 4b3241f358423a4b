/*
 * Lets the user pick a sort type and a category and returns the choice to the hosting activity.
 * newInstance stores the incoming options and the category list as arguments. onViewCreated reads
 * them back, and setupFilters sorts the categories, puts the no-category entry first and
 * preselects the stored choices. The apply menu item runs applyFilter and the clear button runs
 * clearAll; both set result code 2 with a KEY_FILTERS extra and finish the activity.
 */
package by.welrelio.android.idiscount.ui.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentFilter extends BaseFragment {

    @BindView(R.id.sp_filter_categories)
    Spinner spCategories;
    @BindView(R.id.tv_filter_category)
    TextView tvFilterCategory;
    @BindView(R.id.rg_filter_sort_type)
    RadioGroup rdFilterSortType;
    /**
     * The same list object setupFilters sorts and prefixes in place, so its indexes match the
     * spinner's positions.
     */
    private List<String> categories;

    /**
     * Uses the same two keys that FilterActivity puts in its intent extras.
     */
    public static FragmentFilter newInstance(final FilterActivity.FilterOptions filterOptions, ArrayList<String> categories) {
        final Bundle args = new Bundle();
        args.putSerializable("KEY_FILTERS", filterOptions);
        args.putSerializable("KEY_CATEGORIES", categories);
        final FragmentFilter fragment = new FragmentFilter();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the fragment's arguments, which newInstance filled.
        categories = new ArrayList<>((List<String>) getArguments().getSerializable("KEY_CATEGORIES"));

        setupFilters((FilterActivity.FilterOptions) getArguments().getSerializable("KEY_FILTERS"), this.categories);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @OnClick(R.id.btn_filter_clear_all)
    public void clearAll() {
        // The cleared result carries only the CLEAR_ALL sort type and a null category.
        FilterActivity.FilterOptions clear = new FilterActivity.FilterOptions();
        clear.setSortType(FilterActivity.FilterOptions.SortType.CLEAR_ALL);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_FILTERS", clear);
        intent.putExtras(bundle);
        // Uses the same code 2 as applyFilter, so the receiver tells clearing apart by the
        // CLEAR_ALL sort type.
        getActivity().setResult(2, intent);
        getActivity().finish();
    }

    private void applyFilter() {
        final FilterActivity.FilterOptions filter = new FilterActivity.FilterOptions();
        // Only three radio ids map to a sort type; any other checked id leaves sortType null.
        switch (rdFilterSortType.getCheckedRadioButtonId()) {
            case R.id.rb_sort_type_alphabet:
                filter.setSortType(FilterActivity.FilterOptions.SortType.ALPHABET);
                break;
            case R.id.rb_sort_type_discount_size:
                filter.setSortType(FilterActivity.FilterOptions.SortType.DISCOUNT_SIZE);
                break;
            case R.id.rb_sort_type_favourite:
                filter.setSortType(FilterActivity.FilterOptions.SortType.FAVOURITE);
                break;
        }
        // A real category is copied. The no-category entry sets an empty string, which differs
        // from null and so still counts as a choice below.
        if (spCategories.getSelectedItemPosition() != -1 && !spCategories.getSelectedItem().equals(getString(R.string.filter_category_no))) {
            filter.setCategory((String) spCategories.getSelectedItem());
        } else if (spCategories.getSelectedItem().equals(getString(R.string.filter_category_no))) {
            filter.setCategory("");
        }

        // A result is set only when a sort type or category was picked; otherwise the activity
        // finishes without setting one here.
        if (filter.getSortType() != null || filter.getCategory() != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_FILTERS", filter);
            intent.putExtras(bundle);
            getActivity().setResult(2, intent);
        }
        getActivity().finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_apply_filter:
                applyFilter();
                break;
        }
        // Other menu items, and the apply item after applyFilter, are passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    private void setupFilters(final FilterActivity.FilterOptions filterOptions, java.util.List<String> categories) {
        // Sorts in natural String order, so upper case comes first; for example "apple" and "Bar"
        // become "Bar", "apple".
        Collections.sort(categories, (first, second) -> first.compareTo(second));
        // Inserting after sorting keeps the no-category entry at position 0 regardless of the
        // other names.
        categories.add(0, getString(R.string.filter_category_no));
        spCategories.setAdapter(new ArrayAdapter<>(
                getContext(), android.R.layout.simple_spinner_dropdown_item, categories.toArray(new String[categories.size()])));

        spCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the picked entry in the visible category text.
                tvFilterCategory.setText(((String) spCategories.getAdapter().getItem(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Restores the previous choices; a null options object or null fields leave the defaults
        // from the layout.
        if (filterOptions != null) {
            if (filterOptions.getSortType() != null) {
                switch (filterOptions.getSortType()) {
                    case ALPHABET:
                        rdFilterSortType.check(R.id.rb_sort_type_alphabet);
                        break;
                    case DISCOUNT_SIZE:
                        rdFilterSortType.check(R.id.rb_sort_type_discount_size);
                        break;
                    case FAVOURITE:
                        rdFilterSortType.check(R.id.rb_sort_type_favourite);
                        break;
                }
            }

            if (filterOptions.getCategory() != null) {
                // indexOf searches the prefixed list, so the index lines up with the spinner; a
                // category not in the list gives -1.
                spCategories.setSelection(categories.indexOf(filterOptions.getCategory()));
            }
        }
    }

    @OnClick(R.id.cv_filter_container)
    public void onFilterContainerClick() {
        // Tapping anywhere on the container opens the spinner's dropdown.
        spCategories.performClick();
    }
}
