/*
 * Lists club partners with text search, category filtering, sorting and favourite toggling on top
 * of FilterableItemAdapter. A search keeps the items whose name contains the query, ignoring case.
 * applyFilter rebuilds the shown list from FilterOptions and records those options for getFilter.
 * Holders receive the click listener, image loader and favourite listener at construction, and
 * setFavourite updates a shown item in place when a toggle is confirmed. DividerItemDecoration
 * draws thin separators between rows.
 */
package by.welrelio.android.idiscount.ui.clubcard.view.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.clubcard.model.ClubCardData;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter;
import by.welrelio.android.idiscount.ui.filter.FilterActivity;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClubPartnersAdapterRef extends FilterableItemAdapter<ClubCardData.ClubPartnerItem> {

    /**
     * Handed to every holder, which calls it without a null check, so it should not be null.
     */
    private final FavouriteChangeListener favouriteListener;
    private final ImageLoader imageLoader;

    /**
     * The options last applied, returned by getFilter; CLEAR_ALL resets it to null.
     */
    private FilterActivity.FilterOptions filter;

    public ClubPartnersAdapterRef(LayoutInflater inflater,
                                  BaseItemAdapter.ItemClickListener<ClubCardData.ClubPartnerItem> clickListener,
                                  FilterableItemAdapter.ResultCountListener resultListener,
                                  ImageLoader imageLoader,
                                  FavouriteChangeListener favouriteListener) {
        super(inflater, clickListener, resultListener);
        this.imageLoader = imageLoader;
        this.favouriteListener = favouriteListener;
    }

    @Override
    public BaseItemAdapter.ItemViewHolder<ClubCardData.ClubPartnerItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is a static class, so the listeners and loader are passed in explicitly
        // rather than read from the adapter.
        return new ClubPartnerViewHolder(inflater.inflate(R.layout.item_partner, parent, false), clickListener, imageLoader, favouriteListener);
    }

    @Override
    protected boolean matches(ClubCardData.ClubPartnerItem item, String filterQuery) {
        // Both sides are lowercased, so query "pIz" matches the name "Pizza House"; items need a
        // non-null name.
        return item.getName().toLowerCase().contains(filterQuery.toLowerCase());
    }

    public void applyFilter(FilterActivity.FilterOptions filter) {
        // Category filtering starts from getAllItems(), while with no category the currently shown
        // items are re-sorted.
        List<ClubCardData.ClubPartnerItem> allItems = getAllItems();
        this.filter = filter;

        List<ClubCardData.ClubPartnerItem> partnerItems = new ArrayList<>();
        List<ClubCardData.ClubPartnerItem> sourceList = items;
        if (filter.getCategory() != null) {
            // an empty category selects every partner
            if (StringUtils.isEmpty(filter.getCategory())) {
                // A copy keeps the sort below from reordering the list returned by getAllItems; a
                // null list becomes empty.
                partnerItems = new ArrayList<>(allItems == null ? new ArrayList<>() : allItems);
            } else {
                for (ClubCardData.ClubPartnerItem item : allItems) {
                    // The match is exact and case-sensitive, and items without a category never
                    // match a non-empty category.
                    if (item.getCategory() != null && item.getCategory().equals(filter.getCategory())) {
                        partnerItems.add(item);
                    }
                }
            }
        } else {
            // No copy is made here, so the sort below reorders the currently shown list object
            // itself.
            partnerItems = sourceList;
        }

        if (filter.getSortType() != null) {
            switch (filter.getSortType()) {
                case ALPHABET:
                    // Sorting is in place on partnerItems; a null sort type leaves the order as it
                    // was built above.
                    Collections.sort(partnerItems, ClubPartnersAdapterRef::compareByName);
                    break;
                case DISCOUNT_SIZE:
                    Collections.sort(partnerItems, ClubPartnersAdapterRef::compareByDiscountSize);
                    break;
                case FAVOURITE:
                    Collections.sort(partnerItems, ClubPartnersAdapterRef::compareByFavourite);
                    break;
                case CLEAR_ALL:
                    // CLEAR_ALL discards both the category result and the stored options, and
                    // shows getAllItems in its own order.
                    this.filter = null;
                    partnerItems = getAllItems();
                    break;
            }
        }

        // Replacing the list and calling notifyDataSetChanged rebinds every visible row.
        this.items = partnerItems;
        notifyDataSetChanged();
    }

    static int compareByName(ClubCardData.ClubPartnerItem lhs, ClubCardData.ClubPartnerItem rhs) {
        // String.compareTo is case-sensitive, so "Zoo" sorts before "apple"; names must be
        // non-null.
        return lhs.getName().compareTo(rhs.getName());
    }

    static int compareByDiscountSize(ClubCardData.ClubPartnerItem lhs, ClubCardData.ClubPartnerItem rhs) {
        // Sorts in descending order: with lhs 10 and rhs 25 the result is 15, so 25 comes first.
        return rhs.getDiscount() - lhs.getDiscount();
    }

    static int compareByFavourite(ClubCardData.ClubPartnerItem lhs, ClubCardData.ClubPartnerItem rhs) {
        // Favourites come first: with lhs true and rhs false, false.compareTo(true) is -1, so lhs
        // sorts ahead.
        return Boolean.valueOf(rhs.isFavourite()).compareTo(lhs.isFavourite());
    }

    public ArrayList<String> getCategories() {
        List<ClubCardData.ClubPartnerItem> partnerItems = getItems();
        // The HashSet collapses duplicate categories, so the returned order is not defined and
        // each name appears once.
        Set<String> categoryNames = new HashSet<>();
        for (ClubCardData.ClubPartnerItem item : partnerItems) {
            if (item.getCategory() != null) {
                categoryNames.add(item.getCategory());
            }
        }
        return new ArrayList<>(categoryNames);
    }

    public void setFavourite(long itemId, boolean isFavourite) {
        // Searches only the shown items, so an id that is filtered out is left unchanged; only the
        // first match is updated.
        for (ClubCardData.ClubPartnerItem item : items) {
            if (item.getId() == itemId) {
                item.setFavorite(isFavourite);
                // notifyItemChanged rebinds just that row, which re-sets the checkbox without
                // firing its listener.
                notifyItemChanged(items.indexOf(item));
                break;
            }
        }
    }

    public FilterActivity.FilterOptions getFilter() {
        return filter;
    }

    public interface FavouriteChangeListener {
        void onFavouriteChanged(ClubCardData.ClubPartnerItem item, boolean isChecked);
    }

    public static class ClubPartnerViewHolder extends BaseItemAdapter.ItemViewHolder<ClubCardData.ClubPartnerItem> {

        @BindView(R.id.iv_partner_logo)
        ImageView ivLogo;

        @BindView(R.id.tv_partner_desc)
        TextView tvName;

        @BindView(R.id.cb_partner_favourite)
        CheckBox cbFavourite;

        @BindView(R.id.tv_partner_discount_and_type)
        TextView tvDiscountAndType;

        @BindView(R.id.tv_partner_category)
        TextView tvCategory;

        private final FavouriteChangeListener favouriteListener;
        private final ImageLoader imageLoader;

        public ClubPartnerViewHolder(View itemView,
                                     BaseItemAdapter.ItemClickListener<ClubCardData.ClubPartnerItem> clickListener,
                                     ImageLoader imageLoader,
                                     FavouriteChangeListener favouriteListener) {
            super(itemView, clickListener);
            this.imageLoader = imageLoader;
            this.favouriteListener = favouriteListener;
        }

        @Override
        public void bind(ClubCardData.ClubPartnerItem item) {
            super.bind(item);
            imageLoader.loadImage(item.getLogoUrl(), ivLogo);
            tvName.setText(item.getName());
            tvCategory.setText(item.getCategory());
            tvDiscountAndType.setVisibility(item.isDiscountHidden() ? View.GONE : View.VISIBLE);
            tvDiscountAndType.setText(item.getDiscountAndType());
            // Recycled holders still carry the previous item's listener, so it is removed before
            // setChecked to avoid a spurious toggle callback.
            cbFavourite.setOnCheckedChangeListener(null);
            cbFavourite.setChecked(item.isFavourite());
            // The lambda captures the bound item, so the callback names the partner now shown in
            // this row.
            cbFavourite.setOnCheckedChangeListener((buttonView, isChecked) -> onFavouriteChanged(item, buttonView, isChecked));
        }

        private void onFavouriteChanged(ClubCardData.ClubPartnerItem item, CompoundButton buttonView, boolean isChecked) {
            favouriteListener.onFavouriteChanged(item, isChecked);
        }
    }

    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private int dividerWidth;
        private Paint paint;

        public DividerItemDecoration(Context context) {
            // A 1dp stroke is used both for the line width and for the top gap of the first row.
            dividerWidth = AppUtils.dpToPx(1);
            paint = new Paint();
            paint.setColor(context.getResources().getColor(R.color.divider_color));
            paint.setStrokeWidth(dividerWidth);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the item at adapter position 0 gets a 1dp gap above it; other rows keep the
            // offsets set by the base call.
            if(parent.getChildAdapterPosition(view) == 0) {
                outRect.top = AppUtils.dpToPx(1);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Lines start 92dp from the left edge and run to the full width of the list.
            int dividerLeft = AppUtils.dpToPx(92);
            int dividerRight = parent.getWidth();
            int childCount = parent.getChildCount();
            // a line above every child except the first
            for(int i = 1; i < childCount; i++) {
                // Each line lies on the top edge of attached child i, so five visible children
                // give four lines.
                float dividerY = parent.getChildAt(i).getTop();
                c.drawLine(dividerLeft, dividerY, dividerRight, dividerY, paint);
            }
        }
    }
}
