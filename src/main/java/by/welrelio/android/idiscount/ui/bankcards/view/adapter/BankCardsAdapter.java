/*
 * Adapter for the bank card list that adds filtering from FilterableItemAdapter and row creation
 * for BankCardModel items. onCreateViewHolder inflates the item_card layout for each row and hands
 * the base class's click listener and the shared ImageLoader to a new BankCardViewHolder. When a
 * row is bound, its holder loads the card image, hides the row's progress bar and fills the title
 * and type text fields from the model.
 */
package by.welrelio.android.idiscount.ui.bankcards.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.bankcards.model.BankCardModel;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter.ItemClickListener;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter.ItemViewHolder;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter.ResultCountListener;
import by.welrelio.android.idiscount.ui.view.CardAspectRatio;

public class BankCardsAdapter extends FilterableItemAdapter<BankCardModel> {

    /**
     * One instance shared by every view holder this adapter creates.
     */
    private final ImageLoader imageLoader;

    public BankCardsAdapter(
                            LayoutInflater inflater,
                            ItemClickListener<BankCardModel> clickListener,
                            ResultCountListener resultListener,
                            ImageLoader imageLoader) {
        // The base class keeps the inflater and listeners, which onCreateViewHolder reads as the
        // inflater and clickListener fields.
        super(inflater, clickListener, resultListener);
        this.imageLoader = imageLoader;
    }

    @Override
    protected boolean matches(BankCardModel item, String query) {
        return false;
    }

    @Override
    public ItemViewHolder<BankCardModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        return new BankCardViewHolder(
                inflater.inflate(R.layout.item_card, parent, false),
                clickListener,
                imageLoader
                );
    }

    /**
     * Its view fields are filled by the matching BankCardsAdapter$BankCardViewHolder_ViewBinding
     * class.
     */
    static class BankCardViewHolder extends ItemViewHolder<BankCardModel> {

        @BindView(R.id.tv_card_title)
        TextView tvCardTitle;
        @BindView(R.id.tv_card_type)
        TextView tvCardType;
        @BindView(R.id.tv_card_discount)
        TextView tvCardDiscount;
        @BindView(R.id.pb_loading_card)
        ProgressBar pbLoadingCard;
        @BindView(R.id.fl_mask)
        CardAspectRatio flMask;
        @BindView(R.id.iv_card_template)
        CardAspectRatio cvTemplate;

        private final ImageLoader imageLoader ;

        /**
         * Hands the row view and click listener to the base holder and keeps the shared image
         * loader.
         */
        public BankCardViewHolder(View itemView, ItemClickListener<BankCardModel> clickListener, ImageLoader imageLoader) {
            super(itemView, clickListener);
            this.imageLoader = imageLoader;
        }

        @Override
        public void bind(BankCardModel item) {
            // Lets the base holder handle the item before this holder fills the row's views.
            super.bind(item);
            // Loads the image at the model's URL into the card template view.
            imageLoader.loadImage(item.imageUrl(),cvTemplate);
            // Hidden straight away, without waiting for the image load to finish.
            pbLoadingCard.setVisibility(View.GONE);
            tvCardTitle.setText(item.name());
            // The type text view shows the card number.
            tvCardType.setText(item.number());
        }
    }
}
