/*
 * Shows coupon models in a filterable recycler list. onCreateViewHolder inflates a coupon row and
 * gives it the shared click listener and image loader. Each holder's bind fills the texts, loads
 * the picture and picks one of three status looks: used, expired or active. Filtering passes each
 * item and query through matchesText, a case-insensitive substring test over name, company name
 * and condition. addCoupon and updateCoupon edit the list from getItems in place and then call d
 * or c with the changed position.
 */
package by.welrelio.android.idiscount.ui.coupons.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.coupons.model.CouponModel;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CouponsAdapter extends FilterableItemAdapter<CouponModel> {

    /**
     * One loader is shared by every holder this adapter creates, so all rows load their pictures
     * the same way.
     */
    private final ImageLoader imageLoader;

    public CouponsAdapter(final LayoutInflater inflater,
                          final ImageLoader imageLoader,
                          final BaseItemAdapter.ItemClickListener<CouponModel> clickListener,
                          final ResultCountListener resultCountListener) {
        super(inflater, clickListener, resultCountListener);
        this.imageLoader = imageLoader;
    }

    @Override
    protected boolean matches(final CouponModel item, final String query) {
        // The filter test is matchesText, so a subclass can change matching by overriding that one
        // method.
        return matchesText(item, query);
    }

    @Override
    public CouponViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    public CouponViewHolder createCouponViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the recycler attaches the row itself; the parent is passed
        // only so the layout's own parameters apply.
        return new CouponViewHolder(inflater.inflate(R.layout.item_coupon, parent, false), clickListener, imageLoader);
    }

    protected boolean matchesText(final CouponModel coupon, final String query) {
        // Both sides are upper-cased before comparing, so the query "pizza" matches the company
        // name "PizzaBar". Any one of the three fields matching is enough.
        return coupon.getName().toUpperCase().contains(query.toUpperCase())
                || coupon.getCompanyName().toUpperCase().contains(query.toUpperCase())
                || coupon.getCondition().toUpperCase().contains(query.toUpperCase());
    }

    public static class CouponViewHolder extends BaseItemAdapter.ItemViewHolder<CouponModel> {

        @BindView(R.id.iv_coupon_image)
        ImageView ivImage;
        @BindView(R.id.tv_coupon_description)
        TextView tvDescription;
        @BindView(R.id.tv_coupon_date)
        TextView tvDate;
        @BindView(R.id.fl_coupon_status)
        FrameLayout flCouponStatus;
        @BindView(R.id.tv_coupon_company_name)
        TextView tvCouponCompanyName;
        @BindView(R.id.tv_coupon_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;
        @BindView(R.id.iv_coupon_status)
        ImageView ivCouponStatus;
        @BindView(R.id.ll_coupon_description)
        LinearLayout llCouponDescription;

        private ImageLoader imageLoader;

        public CouponViewHolder(final View itemView,
                                final BaseItemAdapter.ItemClickListener<CouponModel> clickListener,
                                final ImageLoader imageLoader) {
            super(itemView, clickListener);
            this.imageLoader = imageLoader;
        }

        @Override
        public void bind(final CouponModel item) {
            bindCoupon(item);
        }

        /**
         * super.bind runs before the views are filled. Used beats everything. An invalid coupon
         * shows expired unless its expiration text is a period whose start is still ahead. A valid
         * coupon shows active, with a background that marks whether it is new.
         */
        public void bindCoupon(final CouponModel item) {
            super.bind(item);
            imageLoader.loadImage(item.getImageUrl(), ivImage);
            tvDescription.setText(item.getCondition());
            tvDate.setText(item.getExpirationTime());
            tvCouponCompanyName.setText(item.getCompanyName());
            tvDiscount.setText(item.getDiscount());
            tvCouponName.setText(item.getName());
            this.itemView.setBackgroundColor(this.itemView.getResources().getColor(R.color.background));
            if (item.isUsed()) {
                showUsedStatus();
            } else {
                if (!item.isValid()) {
                    // A value shaped like dd.MM.yyyy-dd.MM.yyyy splits into two parts; without a
                    // dash, an invalid coupon is expired at once.
                    if (item.getExpirationTime().contains("-")) {
                        // a period "start-end": only its first date is compared
                        String[] d = item.getExpirationTime().split("-");
                        try {
                            // The pattern must match the start date's layout, day.month.four-digit
                            // year, or parse throws.
                            DateFormat f = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                            // Converts the start date to epoch milliseconds so it can be compared
                            // with the current clock.
                            Long timeStamp = f.parse(d[0]).getTime();

                            // Before the period begins, the invalid coupon still shows active;
                            // once the start has passed, it shows expired.
                            if (System.currentTimeMillis() < timeStamp) {
                                showActiveStatus();
                            } else {
                                showExpiredStatus();
                            }
                        } catch (ParseException e) {
                            // The trace is printed, and the coupon shows expired.
                            e.printStackTrace();
                            showExpiredStatus();
                        }
                    } else {
                        showExpiredStatus();
                    }

                } else {
                    // Valid coupons choose their background colour here, using card_new_gray
                    // for new ones and the plain background otherwise.
                    if (item.isNew()) {
                        this.itemView.setBackgroundColor(this.itemView.getResources().getColor(R.color.card_new_gray));
                    } else {
                        this.itemView.setBackgroundColor(this.itemView.getResources().getColor(R.color.background));
                    }
                    showActiveStatus();
                }
            }
        }

        /**
         * Shows the status overlay with the expired icon, hides the date and removes the
         * description's shadow background.
         */
        private void showExpiredStatus() {
            flCouponStatus.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.GONE);
            final Drawable icon = android.support.v4.content.ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_expired_white_55dp);
            ivCouponStatus.setImageDrawable(icon);
            llCouponDescription.setBackgroundDrawable(null);
        }

        /**
         * Same layout changes as the expired look; only the icon differs.
         */
        private void showUsedStatus() {
            flCouponStatus.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.GONE);
            final Drawable icon = android.support.v4.content.ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_used_white_55dp);
            ivCouponStatus.setImageDrawable(icon);
            llCouponDescription.setBackgroundDrawable(null);
        }

        /**
         * Undoes the used and expired looks: hides the overlay, shows the date again and restores
         * the shadow colour behind the description.
         */
        private void showActiveStatus() {
            flCouponStatus.setVisibility(View.GONE);
            tvDate.setVisibility(View.VISIBLE);
            llCouponDescription.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this.itemView.getContext(), R.color.shadow));
        }
    }

    /**
     * Inserting at index 0 puts the new coupon at the top, and 0 is the position passed to d.
     */
    public void addCoupon(CouponModel coupon) {
        final List<CouponModel> couponModels = getItems();
        couponModels.add(0, coupon);
        notifyItemInserted(0);
    }

    /**
     * Every element whose id matches is replaced in place. indexOf finds the position of the first
     * element equal to it, and set leaves the list size unchanged before c is called with that
     * position.
     */
    public void updateCoupon(CouponModel coupon) {
        final List<CouponModel> couponModels = getItems();
        for (CouponModel couponModel : couponModels) {
            if (couponModel.getId() == coupon.getId()) {
                int pos = couponModels.indexOf(couponModel);
                couponModels.set(pos, coupon);
                notifyItemChanged(pos);
            }
        }
    }

}
