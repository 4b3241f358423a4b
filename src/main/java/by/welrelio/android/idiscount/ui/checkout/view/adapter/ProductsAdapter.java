/*
 * Shows the products of a checkout as a list with one header row from item_product_header on top,
 * followed by one item_product row per Checkout.Product. The base adapter holds the products. This
 * class adds one to the count, picks the header layout for row 0 and shifts every other row's
 * position down by one before the base adapter binds it. The header is shown only when there is at
 * least one product.
 */
package by.welrelio.android.idiscount.ui.checkout.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;

public class ProductsAdapter extends BaseItemAdapter {

    public ProductsAdapter(LayoutInflater inflater, ItemClickListener clickListener) {
        super(inflater, clickListener);
    }

    // Position 0 is the header row, the products follow it.
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public BaseItemAdapter.ItemViewHolder<Checkout.Product> onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0, returned only for row 0, gets the header layout; every other type gets a
        // product row.
        return viewType == 0 ?
                new HeaderViewHolder(inflater.inflate(R.layout.item_product_header, parent, false), clickListener) :
                new ItemViewHolder(inflater.inflate(R.layout.item_product, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(BaseItemAdapter.ItemViewHolder holder, int position) {
        // The header is never bound. For example, with three products row 2 binds the base
        // adapter's item at index 1, which is the second product.
        if (position != 0) super.onBindViewHolder(holder, position - 1);
    }

    @Override
    public int getItemCount() {
        final int itemCount = super.getItemCount();
        // An empty list yields 0 rows, not a lone header; three products yield 4 rows.
        return itemCount == 0 ? 0 : itemCount + 1;
    }

    static class HeaderViewHolder extends BaseItemAdapter.ItemViewHolder<Checkout.Product> {
        public HeaderViewHolder(View itemView, ItemClickListener<Checkout.Product> itemClickListener) {
            super(itemView, itemClickListener);
        }
    }

    static class ItemViewHolder extends BaseItemAdapter.ItemViewHolder<Checkout.Product> {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_count)
        TextView tvCount;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_discount)
        TextView tvDiscount;

        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;

        public ItemViewHolder(View itemView, ItemClickListener<Checkout.Product> itemClickListener) {
            super(itemView, itemClickListener);
        }

        @Override
        public void bind(Checkout.Product item) {
            super.bind(item);
            tvName.setText(item.getName());
            tvCount.setText(item.getCount());
            tvPrice.setText(item.getPrice());
            tvDiscount.setText(item.getDiscount());
            tvTotalPrice.setText(item.getTotalPrice());
        }
    }
}
