/*
 * Generic RecyclerView adapter that holds a list of models and binds one model per position to a
 * holder. setItems swaps the whole list and triggers a full refresh. onBindViewHolder looks the
 * model up through getItem, which subclasses may override, and passes it to the holder's bind.
 * bind installs a click handler that hands the bound item to the ItemClickListener.
 */
package by.welrelio.android.idiscount.ui.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for building simple list
 * View holders must extend BaseItemAdapter.ItemViewHolder
 *
 * @param <ItemModel> type of adapted items
 *
 */
public abstract class BaseItemAdapter<ItemModel>
        extends RecyclerView.Adapter<BaseItemAdapter.ItemViewHolder<ItemModel>> {

    protected LayoutInflater inflater;
    protected ItemClickListener<ItemModel> clickListener;
    /**
     * Starts empty so getItemCount is 0 before setItems; setItems stores the caller's list by
     * reference without copying it.
     */
    private List<ItemModel> items = new ArrayList<>();

    public BaseItemAdapter(LayoutInflater inflater, ItemClickListener<ItemModel> clickListener) {
        this.inflater = inflater;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<ItemModel> holder, int position) {
        // Goes through getItem rather than the field, so an override that reads another list
        // decides what gets bound.
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ItemModel> items) {
        // Must not be null, because getItemCount calls size() on it.
        this.items = items;
        // A full refresh, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public ItemModel getItem(int position) {
        return items.get(position);
    }

    public List<ItemModel> getItems() {
        return items;
    }

    public interface ItemClickListener<ItemModel> {

        void onItemClick(ItemModel item);
    }

    public static abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {

        private ItemClickListener<T> listener;

        public ItemViewHolder(View itemView, ItemClickListener<T> listener) {
            super(itemView);
            // Fills the holder subclass's @BindView fields from itemView, so subclasses can use
            // them right after calling super.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * Subclasses overriding bind must call super to keep click handling. Each call replaces
         * the row's click handler, so a recycled holder reports the newly bound item. With a null
         * listener no handler is set.
         */
        public void bind(T item) {
            if (listener != null) {
                itemView.setOnClickListener(view -> dispatchClick(item, view));
            }}

        private void dispatchClick(Object item, View view) {
            // This unchecked cast holds because the item always comes from bind as a T.
            listener.onItemClick((T) item);
        }
    }
}
