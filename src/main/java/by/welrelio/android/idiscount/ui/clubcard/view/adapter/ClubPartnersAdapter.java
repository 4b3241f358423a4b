/*
 * Shows club partner items in a RecyclerView built on FilterableAdapter. Each row is inflated from
 * item_partner, and its holder fills in the logo, name, category, discount text and a favourite
 * checkbox from a ClubCardData.ClubPartnerItem. Checkbox toggles go to an optional
 * PartnerFavouriteListener, and taps on the row go to the clickListener inherited from the base
 * class. The holder is an inner class, so it reads both listeners from its adapter instance.
 */
package by.welrelio.android.idiscount.ui.clubcard.view.adapter;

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
import by.welrelio.android.idiscount.ui.clubcard.model.ClubCardData;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

@Deprecated
public class ClubPartnersAdapter extends FilterableAdapter<ClubCardData.ClubPartnerItem, ClubPartnersAdapter.ClubPartnerViewHolder> {

    /**
     * An optional receiver of favourite toggles; the holder checks it for null before each call,
     * so leaving it unset only silences toggles.
     */
    private PartnerFavouriteListener listener;

    protected ClubPartnersAdapter() {
        super(null, null, null);
    }

    @Override
    public ClubPartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent supply layout params while RecyclerView
        // adds the row itself.
        ClubPartnersAdapter.ClubPartnerViewHolder viewHolder = new ClubPartnersAdapter.ClubPartnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ClubPartnerViewHolder holder, int position) {
        // getItem resolves the position against the list the base adapter currently holds.
        holder.bind(getItem(position));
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
            // ButterKnife.bind fills the @BindView fields from itemView; they stay null until this
            // call runs.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ClubCardData.ClubPartnerItem item) {
            // Glide loads the logo asynchronously into ivLogo, and DiskCacheStrategy.SOURCE keeps
            // the downloaded source data in the disk cache.
            Glide.with(itemView.getContext())
                    .load(item.getLogoUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(ivLogo);
            tvName.setText(item.getName());
            tvCategory.setText(item.getCategory());
            // GONE removes the discount line from the layout rather than leaving an empty gap.
            tvDiscountAndType.setVisibility(item.isDiscountHidden() ? View.GONE : View.VISIBLE);
            tvDiscountAndType.setText(item.getDiscountAndType());
            // Holders are recycled, so the listener left by the previous item is removed first;
            // otherwise setChecked would report a toggle for that old item.
            cbFavourite.setOnCheckedChangeListener(null);
            cbFavourite.setChecked(item.isFavourite());
            // The lambda captures this item, so a later toggle reports the partner that is
            // currently shown in the row.
            cbFavourite.setOnCheckedChangeListener((buttonView, isChecked) -> onFavouriteChanged(item, buttonView, isChecked));
            itemView.setOnClickListener((v) -> onItemClicked(item, v));

        }

        private void onFavouriteChanged(ClubCardData.ClubPartnerItem item, CompoundButton buttonView, boolean isChecked) {
            if (listener != null) {
                listener.onFavouriteChanged(item, isChecked);
            }
        }

        private void onItemClicked(ClubCardData.ClubPartnerItem item, View v) {
            // Passes the whole row view, not the view the listener received, together with the
            // bound item.
            clickListener.onItemClick(itemView, item);
        }
    }

    public interface PartnerFavouriteListener {
        void onFavouriteChanged(ClubCardData.ClubPartnerItem item, boolean isChecked);
    }
}
