/*
 * Shows discount cards in a filterable list, one CardViewHolder per row. Each holder loads the
 * card image through the shared ImageLoader and styles new cards differently. The search filter
 * keeps cards whose name contains the query, ignoring case. addCard keeps the list in a fixed
 * order: club cards first, then ordinary cards, then user cards. Every edit method changes the
 * list from getItems in place, then sends the matching insert, remove or change notice, so only
 * the touched row is redrawn.
 */
package by.welrelio.android.idiscount.ui.cards.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.repository.sync.SyncStore;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter;
import by.welrelio.android.idiscount.ui.cards.model.CardModel;
import by.welrelio.android.idiscount.ui.view.CardAspectRatio;

import java.util.List;

public class CardsAdapter extends FilterableItemAdapter<CardModel> {

    private final ImageLoader imageLoader;

    public CardsAdapter(
            LayoutInflater inflater,
            ImageLoader imageLoader,
            BaseItemAdapter.ItemClickListener<CardModel> itemClickListener,
            ResultCountListener resultCountListener) {
        super(inflater, itemClickListener, resultCountListener);
        this.imageLoader = imageLoader;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it to the parent, since the recycler view
        // attaches rows itself. Each holder gets the adapter's click listener and image loader.
        return new CardViewHolder(inflater.inflate(R.layout.item_card, parent, false), clickListener, imageLoader);
    }

    @Override
    protected boolean matches(CardModel item, String query) {
        return matchesTitle(item, query);
    }

    /**
     * Upper-cases both the name and the query in the default locale and tests for a substring. So
     * "Gold" matches "old", and an empty query matches every card.
     */
    protected boolean matchesTitle(CardModel item, String query) {
        return item.name().toUpperCase().contains(query.toUpperCase());
    }

    static class CardViewHolder extends BaseItemAdapter.ItemViewHolder<CardModel> {

        private final ImageLoader imageLoader;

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

        public CardViewHolder(View view, BaseItemAdapter.ItemClickListener<CardModel> itemClickListener, ImageLoader imageLoader) {
            super(view, itemClickListener);
            this.imageLoader = imageLoader;
        }

        @Override
        public void bind(CardModel item) {
            super.bind(item);
            // URL images are loaded by address. Any other image type is passed to the Base64
            // loader as encoded data.
            if (item.imageData().imageType() == CardModel.ImageData.ImageType.URL) {
                imageLoader.loadImage(item.imageData().image(), cvTemplate);
            } else {
                imageLoader.loadBase64Image(item.imageData().image(), cvTemplate);
            }
            pbLoadingCard.setVisibility(View.VISIBLE);
            tvCardTitle.setText(item.name());
            tvCardType.setText(item.discountType());
            tvCardDiscount.setText(item.discount());
            // New cards get the new-card mask and the gray background. The else branch resets
            // both, so a reused holder does not carry a new card's look over to an ordinary card.
            if (item.isNew()) {
                flMask.setBackgroundResource(R.drawable.new_card_mask_9patch);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.card_new_gray));
            } else {
                flMask.setBackgroundResource(R.drawable.card_mask_9patch);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.background));
            }
        }
    }

    /**
     * Removes the first user card with this id, then stops. Returning right after the removal also
     * keeps the for-each loop from going on over a changed list. No match, or a match of another
     * card type, leaves the list unchanged.
     */
    public void removeUserCard(long cardId) {
        List<CardModel> items = getItems();
        for (CardModel cardModel : items) {
            if (cardModel.cardType() == CardModel.CardType.USER_CARD
                    && cardModel.id() == cardId) {
                int index = items.indexOf(cardModel);
                items.remove(cardModel);
                notifyItemRemoved(index);
                return;
            }
        }
    }

    /**
     * Replaces, in place, every user card whose id equals the new model's id. set keeps the list
     * size, so the loop may safely continue.
     */
    public void replaceUserCard(CardModel cardModel) {
        List<CardModel> items = getItems();
        for (CardModel oldCardModel : items) {
            if (oldCardModel.cardType() == CardModel.CardType.USER_CARD
                    && oldCardModel.id() == cardModel.id()) {
                int index = items.indexOf(oldCardModel);
                items.set(index, cardModel);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Inserts the card keeping club cards first, then cards, then user cards.
     * Returns the inserted position, or -1 if the card is already present.
     */
    public int addCard(CardModel cardModel) {
        List<CardModel> items = getItems();
        // An empty list takes the card at index 0, with no duplicate or type checks.
        if (items.size() == 0) {
            items.add(cardModel);
            notifyItemInserted(0);
            return 0;
        }

        // Duplicates are found with equals. A card equal in value to one already listed is
        // rejected with -1, and nothing is notified.
        for (CardModel cardModelItem : items) {
            if (cardModelItem.equals(cardModel)) {
                return -1;
            }
        }

        switch (cardModel.cardType()) {
            case CLUB_CARD:
                return addClubCard(cardModel);
            case CARD:
                return insertCard(cardModel);
            case USER_CARD:
                return insertUserCard(cardModel);
        }
        // Reached only when the card type is none of the three handled cases.
        return -1;
    }

    private int addClubCard(CardModel clubCardModel) {
        List<CardModel> items = getItems();
        // Club cards always go to index 0, so the newest club card comes first.
        items.add(0, clubCardModel);
        notifyItemInserted(0);
        return 0;
    }

    private int insertCard(CardModel cardModel) {
        List<CardModel> items = getItems();
        // Inserts before the first ordinary or user card, that is, right after the club cards.
        // Example: [club, club, card, user] puts the new card at index 2. [club, club] has no such
        // item, so the card is appended and 2 is returned.
        for (int i = 0; i < items.size(); i++) {
            CardModel item = items.get(i);
            if (item.cardType().equals(CardModel.CardType.CARD)
                    || item.cardType().equals(CardModel.CardType.USER_CARD)) {
                items.add(i, cardModel);
                notifyItemInserted(i);
                return i;
            }
        }
        items.add(cardModel);
        notifyItemInserted(items.size() - 1);
        return items.size() - 1;
    }

    private int insertUserCard(CardModel userCardModel) {
        List<CardModel> items = getItems();
         // Inserts before the first user card, so the newest user card leads its section. With
         // [club, card] there is no user card, so the card is appended and 2 is returned.
         for (int i = 0; i < items.size(); i++) {
             CardModel item = items.get(i);
             if (item.cardType().equals(CardModel.CardType.USER_CARD)) {
                 items.add(i, userCardModel);
                 notifyItemInserted(i);
                 return i;
             }
         }
        items.add(userCardModel);
        notifyItemInserted(items.size() - 1);
        return items.size() - 1;
    }

    /**
     * Matches on both type and id, so a club card and a user card that share an id are kept apart.
     * Every match is replaced and notified.
     */
    public void updateCard(CardModel cardModel) {
        List<CardModel> items = getItems();
        for (CardModel oldCardModel : items) {
            if (oldCardModel.cardType() == cardModel.cardType()
                    && oldCardModel.id() == cardModel.id()) {
                int index = items.indexOf(oldCardModel);
                items.set(index, cardModel);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Renumbers user cards. Each one whose id equals getFrom() is replaced by a copy with id
     * getTo(), built through toBuilder so every other field carries over. Example: from 5 to 12
     * turns user card 5 into user card 12 at the same index.
     */
    public void applyCardUpdate(SyncStore.SyncState syncState) {
        List<CardModel> items = getItems();
        for (CardModel cardModel : items) {
            if (cardModel.cardType() == CardModel.CardType.USER_CARD
                    && cardModel.id() == syncState.getFrom()) {
                int index = items.indexOf(cardModel);
                items.set(index, cardModel.toBuilder().id(syncState.getTo()).build());
                notifyItemChanged(index);
            }
        }
    }
}
