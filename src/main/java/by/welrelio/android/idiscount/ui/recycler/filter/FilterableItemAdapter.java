/*
 * Filtering variant of BaseItemAdapter that keeps two lists: the full list held by the base class,
 * reached through getAllItems, and its own items field holding what is visible. getItem, getItems
 * and getItemCount read the visible list, so the inherited onBindViewHolder binds only matching
 * items. filterBy runs an android.widget.Filter over the full list using the subclass's matches.
 * The filter then publishes the subset into items on the UI thread and reports the count to the
 * ResultCountListener.
 */
package by.welrelio.android.idiscount.ui.recycler.filter;

import android.view.LayoutInflater;
import android.widget.Filter;

import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterableItemAdapter<ItemModel> extends BaseItemAdapter<ItemModel> {

    private ResultCountListener countListener;
    private ItemFilter itemFilter;
    /**
     * A separate field from the base class's private list of the same name; it holds only the
     * visible items.
     */
    protected List<ItemModel> items = new ArrayList<>();

    /**
     * The last text passed to filterBy; setItems uses it to filter new items again.
     */
    private String filterText;

    public FilterableItemAdapter(LayoutInflater inflater, ItemClickListener<ItemModel> listener,
                                 ResultCountListener countListener) {
        super(inflater, listener);
        this.countListener = countListener;
    }

    @Override
    public void setItems(List<ItemModel> items) {
        // The full list goes to the base class first, so a filter that runs again searches the new
        // items.
        super.setItems(items);
        // with an active filter the new items are filtered again
        if (StringUtils.isEmpty(filterText)) {
            // With no filter active, the visible list is the same object as the full list.
            this.items = items;
        } else {
            // items keeps the old subset until the filter publishes later on the UI thread.
            filterBy(filterText);
        }
    }

    @Override
    public ItemModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public List<ItemModel> getItems() {
        return items;
    }

    protected List<ItemModel> getAllItems() {
        // The full, unfiltered list, as stored by the base class.
        return super.getItems();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void filterBy(String filterText) {
        this.filterText = filterText;
        if (itemFilter == null) {
            // Created once and reused, so a newer filterBy request replaces pending ones on the
            // same Filter instead of racing them.
            itemFilter = new ItemFilter();
        }
        itemFilter.filter(filterText);
    }

    /**
     * Called on the filter's worker thread with the trimmed text, so implementations must not
     * touch views.
     */
    protected abstract boolean matches(ItemModel item, String filterText);

    public interface ResultCountListener {

        void onResultCount(int count);
    }

    class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filterText) {
            FilterResults filterResults = new FilterResults();

            if (filterText == null || filterText.length() == 0) {
                // Empty or null text restores the full list: filterBy("") after filterBy("ab")
                // shows every item again.
                filterResults.values = getAllItems();
                filterResults.count = getAllItems().size();
            } else {
                // Trimming means "  ab " is matched as "ab", and "  " reaches matches as an empty
                // string.
                CharSequence filterTextToSearchAllItems = filterText.toString().trim();

                List<ItemModel> result = new ArrayList<>();
                for (ItemModel item : getAllItems()) {
                    if (matches(item, filterTextToSearchAllItems.toString())) {
                        result.add(item);
                    }
                }

                filterResults.values = result;
                filterResults.count = result.size();
            }

            return filterResults;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence filterText, FilterResults filterResults) {
            items = (List<ItemModel>) filterResults.values;
            // Called without a null check, so a non-null ResultCountListener is required once
            // filterBy is used.
            countListener.onResultCount(filterResults.count);
            notifyDataSetChanged();
        }
    }
}
