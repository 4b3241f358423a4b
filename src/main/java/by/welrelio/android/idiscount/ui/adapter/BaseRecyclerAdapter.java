/*
 * Base for RecyclerView adapters that expose their items by position. Subclasses supply getItem;
 * getItemAt and getCount are aliases for getItem and getItemCount. clickListener is a protected
 * slot that subclasses may call through OnItemClickListener's two callbacks.
 */
package by.welrelio.android.idiscount.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, ItemModel>
        extends RecyclerView.Adapter<VH> {

    protected OnItemClickListener<ItemModel> clickListener;

    public abstract ItemModel getItem(int position);

    public ItemModel getItemAt(int position) {
        return getItem(position);
    }

    public int getCount() {
        return getItemCount();
    }

    public interface OnItemClickListener<ItemModel> {

        void onItemClick(View view, ItemModel item);

        void onItemViewClick(View view, ItemModel item);
    }
}
