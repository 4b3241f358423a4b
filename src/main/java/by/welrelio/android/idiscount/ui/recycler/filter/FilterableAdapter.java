/*
 * Deprecated adapter that shows a filtered subset of a source list on top of BaseRecyclerAdapter.
 * filterBy passes the text to an android.widget.Filter. Its performFiltering runs on a worker
 * thread and builds the matching subset from sourceItems with the supplied FilterPredicate.
 * publishResults runs on the UI thread, replaces visibleItems, refreshes the list and reports the
 * new count. Filtering never changes sourceItems; only visibleItems is replaced.
 */
package by.welrelio.android.idiscount.ui.recycler.filter;

import android.support.v7.widget.RecyclerView;
import android.widget.Filter;

import by.welrelio.android.idiscount.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class FilterableAdapter<ItemModel, VH extends RecyclerView.ViewHolder>
        extends BaseRecyclerAdapter<VH, ItemModel> {

    private FilterPredicate<ItemModel> predicate;
    private CountListener countListener;

    private String filterText;

    protected List<ItemModel> sourceItems;
    protected List<ItemModel> visibleItems;

    private FilterableAdapter<ItemModel, VH>.ListFilter filter = new ListFilter();

    public FilterableAdapter(List<ItemModel> items,
            CountListener countListener,
            FilterPredicate<ItemModel> predicate) {
        this.sourceItems = items;
        // A copy, so visibleItems starts with every item but is a separate list; a null items
        // gives an empty list instead.
        this.visibleItems = new ArrayList<>(items == null ? new ArrayList<>() : items);
        this.countListener = countListener;
        this.predicate = predicate;
    }

    public ItemModel getVisibleItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public ItemModel getItem(int position) {
        return getVisibleItem(position);
    }

    public void filterBy(String filterText) {
        this.filterText = filterText;
        // Results arrive later on the UI thread, so right after this returns visibleItems and
        // getItemCount still reflect the previous filter.
        filter.filter(filterText);
    }

    @Override
    public int getItemCount() {
        // Guards against null because publishResults can assign whatever list the filter produced.
        return visibleItems == null ? 0 : visibleItems.size();
    }

    public interface CountListener {

        void onCountChanged(int count);
    }

    public interface FilterPredicate<F> {

        boolean matches(F item, CharSequence filterText);
    }

    class ListFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filterText) {
            FilterResults filterResults = new FilterResults();

            if (filterText == null || filterText.length() == 0) {
                // Empty text publishes the source list object itself, so visibleItems then aliases
                // sourceItems instead of holding a copy.
                filterResults.values = sourceItems;
                filterResults.count = sourceItems.size();
            } else {
                // Trimmed before matching: "  cola " is tested as "cola", and "   " becomes an
                // empty string that still goes to the predicate instead of showing everything.
                CharSequence filterTextToSearchAllItems = filterText.toString().trim();

                List<ItemModel> result = new ArrayList<>();
                for (ItemModel item : sourceItems) {
                    // Runs on the filter's worker thread, so the predicate must not touch views.
                    if (predicate.matches(item, filterTextToSearchAllItems)) {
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
            // The unchecked cast holds because performFiltering only ever stores a List of
            // ItemModel.
            visibleItems = (List<ItemModel>) filterResults.values;
            notifyDataSetChanged();

            // The count listener is optional; a null one is skipped.
            if (countListener != null) {
                countListener.onCountChanged(filterResults.count);
            }
        }
    }
}
