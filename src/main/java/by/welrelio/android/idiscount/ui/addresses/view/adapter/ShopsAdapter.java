/*
 * Shows a filterable list of shops in which at most one row is expanded to reveal its opening
 * hours. The adapter keeps the expanded row's index in selectedPosition, and toggleSelection
 * changes it and asks for the affected rows to be rebound. onBindViewHolder tells each
 * ShopViewHolder whether its row is that one; the holder then fills name, address and contact
 * icons and shows or hides the hours block. Each shop row owns a nested TimeWorksAdapter for its
 * hours, icon taps travel through the small click-listener classes back to the holder and on to
 * ShopActionListener, and DividerItemDecoration draws a thin line under each row.
 */
package by.welrelio.android.idiscount.ui.addresses.view.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter;
import by.welrelio.android.idiscount.util.AppUtils;

import java.util.List;

public class ShopsAdapter extends FilterableItemAdapter<CompanyModel.Shop2> {

    /**
     * Receives email, phone and location taps; every ShopViewHolder this adapter creates shares
     * it.
     */
    private final ShopActionListener listener;
    /**
     * Index of the single expanded row, or NO_POSITION when every row is collapsed.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public ShopsAdapter(LayoutInflater inflater,
            ItemClickListener<CompanyModel.Shop2> itemClickListener,
            ResultCountListener countListener,
            ShopActionListener listener) {
        super(inflater, itemClickListener, countListener);
        this.listener = listener;
    }

    /**
     * Case-insensitive substring match on the name or, when present, the address; for example,
     * query "MAIN" matches address "12 Main St". A null address only skips the second test.
     */
    @Override
    protected boolean matches(CompanyModel.Shop2 shop2, String query) {
        return shop2.getName().toLowerCase().contains(query.toLowerCase())
                || (shop2.getAddress() != null
                && shop2.getAddress().toLowerCase().contains(query.toLowerCase()));
    }

    /**
     * The cast holds because onCreateViewHolder only creates ShopViewHolder. Each rebind
     * recomputes whether this row is the expanded one, so notifyItemChanged is enough to expand or
     * collapse it.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((ShopViewHolder) holder).bindShopSelection(getItem(position), position == selectedPosition);
    }

    @Override
    public ItemViewHolder<CompanyModel.Shop2> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the shared item click listener, the action listener, and the inflater
        // it needs for its nested hours list.
        return new ShopViewHolder(inflater.inflate(R.layout.item_shop, parent, false),
                clickListener, listener, inflater);
    }

    // Expands the given shop, or collapses it if it is already expanded
    public void toggleSelection(CompanyModel.Shop2 selectedShop) {
        // Finds the index of the shop with the same id; if none matches, selected stays
        // NO_POSITION.
        int selected = RecyclerView.NO_POSITION;
        List<CompanyModel.Shop2> items = getItems();
        for (CompanyModel.Shop2 shop : items) {
            selected = selectedShop.getId() == shop.getId() ? items.indexOf(shop) : selected;
        }
        // Trace: with row 2 expanded, toggling the shop at index 5 notifies 2 (collapse), stores 5
        // and notifies 5 (expand); toggling index 5 again takes this branch, resets to NO_POSITION
        // and rebinds only row 5.
        if (selectedPosition == selected) {
            selectedPosition = RecyclerView.NO_POSITION;
            notifyItemChanged(selected);
        } else {
            // The old row is notified so it gets rebound; without this it would keep showing its
            // hours after another row is chosen.
            notifyItemChanged(selectedPosition);
            selectedPosition = selected;
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Only resets the index and requests no rebind, so rows already on screen keep their look
     * until they are bound again.
     */
    public void clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION;
    }

    /**
     * One shop row: binds its data and icons, owns a nested hours list, and forwards icon taps to
     * the adapter's ShopActionListener.
     */
    static class ShopViewHolder extends ItemViewHolder<CompanyModel.Shop2> {
        @BindView(R.id.tv_shop_name) TextView tvShopName;
        @BindView(R.id.tv_shop_address) TextView tvShopAddress;
        @BindView(R.id.time_of_work) View timeOfWork;
        @BindView(R.id.divider) View divider;
        @BindView(R.id.rv_shop_timeworks) RecyclerView rvShopTimeWorks;
        @BindView(R.id.iv_timeworks_mail) ImageView ivEmail;
        @BindView(R.id.iv_timeworks_location) ImageView ivLocation;
        @BindView(R.id.iv_timeworks_phone) ImageView ivPhone;
        /**
         * Created on the first bind and reused when this holder is recycled for another shop; only
         * its items change.
         */
        private TimeWorksAdapter timeWorksAdapter;
        private final ShopActionListener listener;
        private final LayoutInflater inflater;

        public ShopViewHolder(View itemView, ItemClickListener<CompanyModel.Shop2> clickListener,
                ShopActionListener actionListener,
                LayoutInflater inflater) {
            super(itemView, clickListener);
            this.listener = actionListener;
            this.inflater = inflater;
            rvShopTimeWorks.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // The spacing decoration is added once here rather than in bind, since adding it on
            // every bind would stack extra gaps.
            rvShopTimeWorks.addItemDecoration(new TimeWorksAdapter.SpacingItemDecoration());
        }

        @Override
        public void bind(CompanyModel.Shop2 shop) {
            super.bind(shop);
            tvShopName.setText(shop.getName());
            tvShopAddress.setText(shop.getAddress());

            // First bind only: create and attach the nested adapter, and turn off nested scrolling
            // so the hours list moves with the outer list.
            if (timeWorksAdapter == null) {
                timeWorksAdapter = new TimeWorksAdapter(inflater, null);
                rvShopTimeWorks.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                rvShopTimeWorks.setAdapter(timeWorksAdapter);
                rvShopTimeWorks.setNestedScrollingEnabled(false);
            }
            // Replaces the hours on every bind so a recycled row never shows the previous shop's
            // times.
            timeWorksAdapter.setItems(shop.getTimeWorks());

            // Each icon is hidden when its data is absent: no email, no address, or an empty phone
            // list; getPhones() must not return null here.
            ivEmail.setVisibility(shop.getEmail() == null ? View.GONE : View.VISIBLE);
            ivLocation.setVisibility(shop.getAddress() == null ? View.GONE : View.VISIBLE);
            ivPhone.setVisibility(!shop.getPhones().isEmpty() ? View.VISIBLE : View.GONE);

            // New listeners are set on every bind because each captures the shop; keeping an old
            // one would report the previously bound shop.
            ivEmail.setOnClickListener(EmailClickListener.create(this, shop));
            ivPhone.setOnClickListener(PhoneClickListener.create(this, shop));
            ivLocation.setOnClickListener(LocationClickListener.create(this, shop));
        }

        /**
         * The view argument is not used; only the shop is passed on.
         */
        final void onEmailClicked(CompanyModel.Shop2 shop, View view) {
            listener.onEmailClick(shop);
        }

        final void onPhoneClicked(CompanyModel.Shop2 shop, View view) {
            listener.onPhoneClick(shop);
        }

        void onLocationClicked(CompanyModel.Shop2 shop, View view) {
            listener.onLocationClick(shop);
        }

        /**
         * Binds first and then sets the hours block's visibility, so the expanded state always
         * follows the adapter's current selection rather than state left over from recycling.
         */
        public void bindShopSelection(CompanyModel.Shop2 shop, boolean shouldSelect) {
            bind(shop);
            timeOfWork.setVisibility(shouldSelect ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Lists one shop's opening-hours rows; ShopViewHolder creates it with a null item click
     * listener.
     */
    static class TimeWorksAdapter extends BaseItemAdapter<CompanyModel.Shop2.TimeWork> {

        public TimeWorksAdapter(LayoutInflater inflater,
                ItemClickListener<CompanyModel.Shop2.TimeWork> itemClickListener) {
            super(inflater, itemClickListener);
        }

        @Override
        public ItemViewHolder<CompanyModel.Shop2.TimeWork> onCreateViewHolder(ViewGroup parent,
                int viewType) {
            return new TimeWorkViewHolder(inflater.inflate(R.layout.item_timework, parent, false),
                    clickListener);
        }

        static class TimeWorkViewHolder extends ItemViewHolder<CompanyModel.Shop2.TimeWork> {

            @BindView(R.id.tv_timework_day_of_week) TextView tvDaysOfWeek;
            @BindView(R.id.tv_timework_with_breaks) TextView tvHoursOfWork;

            public TimeWorkViewHolder(View itemView,
                    ItemClickListener<CompanyModel.Shop2.TimeWork> clickListener) {
                super(itemView, clickListener);
            }

            @Override
            public void bind(CompanyModel.Shop2.TimeWork timeWork) {
                super.bind(timeWork);
                tvDaysOfWeek.setText(timeWork.getDaysOfWork());
                tvHoursOfWork.setText(timeWork.getHoursOfWork());
                // Today's row uses black_87 and every other row black_54. The color is set on both
                // texts each bind so a recycled row never keeps the other color.
                int color;
                if (timeWork.isToday()) {
                    color = ContextCompat.getColor(itemView.getContext(), R.color.black_87);
                } else {
                    color = ContextCompat.getColor(itemView.getContext(), R.color.black_54);
                }
                tvDaysOfWeek.setTextColor(color);
                tvHoursOfWork.setTextColor(color);
            }
        }

        static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                // Leaves 8 dp below every hours row, the last one included.
                outRect.bottom = AppUtils.dpToPx(8);
            }
        }
    }

    /**
     * Implemented by the screen to act on the three contact icons; each call receives the shop
     * bound to the tapped row.
     */
    public interface ShopActionListener {
        void onEmailClick(CompanyModel.Shop2 item);

        void onPhoneClick(CompanyModel.Shop2 item);

        void onLocationClick(CompanyModel.Shop2 item);
    }

    /**
     * Draws a 1 dp line under each shop row, spanning the full list width.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private int dividerHeight = AppUtils.dpToPx(1);
        private Paint paint = new Paint();

        public DividerItemDecoration(Context context) {
            paint.setColor(context.getResources().getColor(R.color.divider_color));
            paint.setStrokeWidth(dividerHeight);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Reserves 1 dp below each child so the line has its own room instead of covering the
            // next row.
            outRect.bottom = AppUtils.dpToPx(1);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int dividerLeft = 0;
            int dividerRight = parent.getWidth();

            // Only children currently attached are visited, so the lines move with scrolling; each
            // line is drawn at the child's bottom edge, where the reserved gap begins.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                int dividerTop = child.getBottom();

                c.drawLine(dividerLeft, dividerTop,
                        dividerRight, dividerTop, paint);
            }
        }
    }
}
