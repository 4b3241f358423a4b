/*
 * Shows a list of goods in a RecyclerView, with prices cut by one percentage discount, a loading
 * row at the bottom and paging as the user scrolls. Goods and the loading row share one list.
 * showProgress appends a null entry, hideProgress removes it, and getItemViewType maps null to the
 * progress row and anything else to a good row. A scroll listener added in the constructor calls
 * the load-more listener's onLoadMore when the end is near and hasMore is true. Taps on a good row
 * go to the click listener, if one is set.
 */
package by.welrelio.android.idiscount.ui.adapter.vk;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.welrelio.android.idiscount.core.db.entity.vk.Good;
import by.welrelio.android.idiscount.util.PhoneNumbers;
import by.welrelio.android.idiscount.r.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * How many positions past the last visible item still count as near the end; addScrollListener
     * has a worked case.
     */
    private final int preloadThreshold = 5;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; being constants lets them serve as case labels.
     */
    private final int viewTypeProgress = 0;
    private final int viewTypeGood = 1;

    public interface OnGoodClickListener {
        void onGoodClick(Good good);
    }

    public interface OnLoadMoreListener {
        boolean hasMore();

        void onLoadMore();
    }

    // A null entry at the end of the list stands for the progress item.
    private List<Good> goods;

    /**
     * Percentage taken off every price; 0 hides the old price and the discount label.
     */
    private int discount;

    private OnGoodClickListener clickListener;
    /**
     * Checked before asking for more; while true, no load is requested.
     */
    private boolean loading;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Must already have a LinearLayoutManager when the adapter is built, since addScrollListener
     * casts it.
     */
    private RecyclerView recyclerView;

    /**
     * The scroll listener is registered right away, so the RecyclerView's layout manager has to be
     * set before this call.
     */
    public GoodsAdapter(List<Good> goods, int discount, RecyclerView recyclerView) {
        this.goods = goods;
        this.discount = discount;
        this.recyclerView = recyclerView;

        addScrollListener();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Replaces the list wholesale and redraws every row; the new list must allow add and remove
     * for showProgress and hideProgress to work.
     */
    public void setGoods(List<Good> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    // Asks for more goods once the last visible item comes near the end of the list.
    private void addScrollListener() {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                // With 20 items and the last visible item at position 15, lastItem is 20 and 20 <=
                // 20 starts a load; at position 14 it is 19 and nothing happens. The check runs on
                // every scroll event, so onLoadMore can be called again and again until the
                // loading flag or hasMore stops it.
                int lastItem = layoutManager.findLastVisibleItemPosition() + preloadThreshold;

                if (!loading && totalItemCount <= lastItem) {
                    if (loadMoreListener != null && loadMoreListener.hasMore()) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public void showProgress() {
        // The guard keeps a second call from adding another null row.
        if (!isProgressShown()) {
            goods.add(null);
            notifyItemInserted(goods.size() - 1);
        }
    }

    /**
     * True only when the list exists, is not empty and ends in null.
     */
    private boolean isProgressShown() {
        return goods != null
                && goods.size() > 0
                && goods.get(goods.size() - 1) == null;
    }

    public void hideProgress() {
        if (isProgressShown()) {
            goods.remove(goods.size() - 1);
            // After the removal the size equals the index the progress row had: 11 entries become
            // 10, and position 10 is reported removed.
            notifyItemRemoved(goods.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null entry yields the progress type.
        return goods != null && goods.get(position) != null ? viewTypeGood : viewTypeProgress;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two known ones.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case viewTypeProgress:
                viewHolder = new ProgressBarHolder(inflater.inflate(R.layout.bottom_progressbar, parent, false));
                break;
            case viewTypeGood:
                viewHolder = new GoodHolder(inflater.inflate(R.layout.item_vk_good, parent, false));
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Progress rows need no data, so only good rows are bound.
        switch (getItemViewType(position)) {
            case viewTypeGood:
                GoodHolder goodHolder = ((GoodHolder) holder);
                final Good good = goods.get(position);

                goodHolder.tvName.setText(good.getTitle());
                goodHolder.tvGroup.setText(good.getCategory().getName());

                // The discounted price is the amount times (100 - discount) / 100 as a float. For
                // example, amount 200 with discount 15 gives 200 × 0.85 = 170. The f suffix keeps
                // the fraction from being cut to 0 by integer division.
                goodHolder.tvPriceWithDiscount.setText(String.format("%s %s",
                        PhoneNumbers.formatNumber(Double.valueOf(good.getPrice().getAmount()) * ((100 - discount) / 100f)),
                        good.getPrice().getCurrency().getName()));
                // Rows are recycled, so both branches set visibility; otherwise a row reused from
                // a discounted good would keep showing the old price.
                if (discount != 0) {
                    goodHolder.tvPriceWithoutDiscount.setVisibility(View.VISIBLE);
                    goodHolder.tvDiscount.setVisibility(View.VISIBLE);

                    goodHolder.tvDiscount.setText(String.format("%d %%", discount));
                    // The strike-through flag is OR-ed onto the existing paint flags, so the other
                    // text flags stay set.
                    goodHolder.tvPriceWithoutDiscount.setPaintFlags(goodHolder.tvPriceWithoutDiscount.getPaintFlags()
                            | Paint.STRIKE_THRU_TEXT_FLAG);
                    goodHolder.tvPriceWithoutDiscount.setText(String.format("%s %s",
                            PhoneNumbers.formatNumber(Double.valueOf(good.getPrice().getAmount())),
                            good.getPrice().getCurrency().getName()));
                } else {
                    // INVISIBLE rather than GONE keeps the space these views take in the layout.
                    goodHolder.tvPriceWithoutDiscount.setVisibility(View.INVISIBLE);
                    goodHolder.tvDiscount.setVisibility(View.INVISIBLE);
                }

                // Glide loads the thumbnail into the image view and keeps the downloaded source
                // data in its disk cache.
                Glide.with(holder.itemView.getContext())
                        .load(good.getThumbPhoto())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(goodHolder.ivGoodPhoto);

                // A new listener is set on each bind, so a tap reports the good now shown in this
                // row, not one from an earlier use of the recycled view.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dispatchGoodClick(good, view);
                    }
                });

                break;
        }
    }

    private void dispatchGoodClick(Good good, View v) {
        if (clickListener != null) {
            clickListener.onGoodClick(good);
        }
    }

    public void setClickListener(OnGoodClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The null progress entry, when shown, is counted as a row too.
        return goods == null ? 0 : goods.size();
    }


    /**
     * Holds the loading row; ButterKnife.bind fills its progress bar field from the annotated id.
     */
    class ProgressBarHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_loading_items)
        ProgressBar pbLoadingItems;

        public ProgressBarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds one good row's views, looked up by ButterKnife.bind from the ids in the annotations.
     */
    class GoodHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_good_photo)
        ImageView ivGoodPhoto;

        @BindView(R.id.tv_good_group)
        TextView tvGroup;

        @BindView(R.id.tv_good_name)
        TextView tvName;

        @BindView(R.id.tv_good_discount)
        TextView tvDiscount;

        @BindView(R.id.tv_good_price_with_discount)
        TextView tvPriceWithDiscount;

        @BindView(R.id.tv_good_price_without_discount)
        TextView tvPriceWithoutDiscount;

        public GoodHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
