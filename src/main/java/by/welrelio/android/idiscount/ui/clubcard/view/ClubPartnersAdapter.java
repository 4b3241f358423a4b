/*
 * RecyclerView adapter for a club's partners, built on FilterableAdapter, which supplies the item
 * list, getItemAt and clickListener. Each row inflates item_partner, and its holder shows the
 * logo, name, category, an optional discount text and a favourite checkbox. Row taps go to the
 * inherited click listener, and checkbox toggles go to favouriteListener when one is set.
 */
package by.welrelio.android.idiscount.ui.clubcard.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.clubcard.model.ClubCardData.ClubPartnerItem;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableAdapter;

import com.bumptech.glide.Glide;

public class ClubPartnersAdapter extends FilterableAdapter<ClubPartnerItem, ClubPartnersAdapter.ClubPartnerViewHolder> {
    private FavouriteChangeListener favouriteListener;

    protected ClubPartnersAdapter() {
        super(null, null, null);
    }

    @Override
    public void onBindViewHolder(ClubPartnerViewHolder holder, int position) {
        // The holder rebinds every field and listener on each call, so a recycled row never shows
        // a previous item's data.
        holder.bind(getItemAt(position));
    }

    @Override
    public ClubPartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so that the layout's params are resolved.
        return new ClubPartnerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_partner, parent, false));
    }

    public class ClubPartnerViewHolder extends RecyclerView.ViewHolder {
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

        public ClubPartnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final ClubPartnerItem item) {
            // SOURCE caches the downloaded image as received rather than the resized result.
            Glide.with(itemView.getContext())
                    .load(item.getLogoUrl())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .into(ivLogo);
            tvName.setText(item.getName());
            tvCategory.setText(item.getCategory());

            // Hidden discounts use GONE so the row takes no space for them; the text is set either
            // way.
            tvDiscountAndType.setVisibility(item.isDiscountHidden() ? View.GONE : View.VISIBLE);
            tvDiscountAndType.setText(item.getDiscountAndType());

            // The listener is removed before setChecked so that restoring a recycled row's state
            // does not report a favourite change for this item.
            cbFavourite.setOnCheckedChangeListener(null);
            cbFavourite.setChecked(item.isFavourite());
            cbFavourite.setOnCheckedChangeListener((checkbox, isCheked) -> onFavouriteToggled(item, checkbox, isCheked));

            itemView.setOnClickListener(view -> onItemClicked(item, view));
        }


        private void onFavouriteToggled(ClubPartnerItem item, CompoundButton buttonView, boolean isChecked) {
            // Having no listener is allowed; the toggle then only changes the checkbox.
            if (favouriteListener != null) {
                favouriteListener.onFavouriteChanged(item, isChecked);
            }
        }

        private void onItemClicked(ClubPartnerItem item, View v) {
            clickListener.onItemViewClick(itemView, item);
        }
    }


    public interface FavouriteChangeListener {
        void onFavouriteChanged(ClubPartnerItem item, boolean isFavorite);
    }

}
