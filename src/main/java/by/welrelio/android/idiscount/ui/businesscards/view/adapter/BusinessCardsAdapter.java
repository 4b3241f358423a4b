/*
 * Shows business cards in a searchable list. Each row shows a card image, a name, a position and
 * an optional phone button. The filtering base class calls matches for every card against the
 * typed text. addCard, removeCard and updateCard edit the backing list in place and send the
 * matching fine-grained change notification, so only the touched row is redrawn. Row holders get
 * the shared ImageLoader and PhoneListener when they are created. A tap on a row's phone icon goes
 * to PhoneListener.dial with that card's number.
 */
package by.welrelio.android.idiscount.ui.businesscards.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.businesscards.model.BusinessCardModel;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter;

import java.util.List;

public class BusinessCardsAdapter extends FilterableItemAdapter<BusinessCardModel> {

 private final ImageLoader imageLoader;
 private final PhoneListener phoneListener;

 public BusinessCardsAdapter(LayoutInflater inflater,
        ImageLoader imageLoader,
        BaseItemAdapter.ItemClickListener<BusinessCardModel> clickListener,
        ResultCountListener resultCountListener,
        PhoneListener phoneListener) {
  super(inflater, clickListener, resultCountListener);
  setItems(new java.util.ArrayList<>()); // one list for all and for shown rows, so a card added to an empty wallet is searchable
  this.phoneListener = phoneListener;
  this.imageLoader = imageLoader;
 }

 @Override
 public BusinessCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  return new BusinessCardViewHolder(inflater.inflate(R.layout.item_business_card, parent, false), clickListener, imageLoader, phoneListener);
 }

 @Override
 protected boolean matches(BusinessCardModel item, String filterText) {
  // The test ignores case and looks for the filter as a substring of any of six fields. For
  // example, "petr" matches a card named "Ivan Petrov", and "+375" matches any card whose phone
  // contains that prefix.
  return item.getName().toUpperCase().contains(filterText.toUpperCase())
         || item.getPosition().toUpperCase().contains(filterText.toUpperCase())
         || item.getPhone().toUpperCase().contains(filterText.toUpperCase())
         || item.getCompany().toUpperCase().contains(filterText.toUpperCase())
         || item.getAddress().toUpperCase().contains(filterText.toUpperCase())
         || item.getEmail().toUpperCase().contains(filterText.toUpperCase());
 }

 /**
  * Appends the card at the end and returns its index. With three cards already held, the new card
  * lands at position 3, and 3 is returned.
  */
 public int addCard(BusinessCardModel card) {
  getItems().add(card);
  notifyItemInserted(getItems().size() - 1);
  return getItems().size() - 1;
 }

 /**
  * Searches linearly by id and removes only the first card with that id. An unknown id changes
  * nothing and sends no notification.
  */
 public void removeCard(long id) {
  List<BusinessCardModel> cards = getItems();
  for (BusinessCardModel card : cards) {
   if (card.getId() == id) {
    int position = cards.indexOf(card);
    cards.remove(card);
    notifyItemRemoved(position);
    // Returning at once after the removal stops the for-each loop from going on over a list it has
    // just changed structurally.
    return;
   }
  }
 }

 /**
  * Replaces the card with the same id at the same index, so the row keeps its place. If no id
  * matches, nothing happens.
  */
 public void updateCard(BusinessCardModel updatedCard) {
  List<BusinessCardModel> cards = getItems();
  for (BusinessCardModel card : cards) {
   if (card.getId() == updatedCard.getId()) {
    int position = cards.indexOf(card);
    cards.set(position, updatedCard);
    notifyItemChanged(position);
    return;
   }
  }
 }

 /**
  * Receives the phone number of the card whose phone icon was tapped.
  */
 public interface PhoneListener {
  void dial(String phone);
 }

 public static class BusinessCardViewHolder extends BaseItemAdapter.ItemViewHolder<BusinessCardModel> {

  @BindView(R.id.iv_card_template)
  ImageView ivCardTemplate;

  @BindView(R.id.tv_business_card_title)
  TextView tvTitle;

  @BindView(R.id.tv_business_card_subtitle)
  TextView tvSubtitle;

  @BindView(R.id.iv_business_card_phone)
  ImageView ivPhone;

  private final ImageLoader imageLoader;
  private final PhoneListener phoneListener;

  public BusinessCardViewHolder(View itemView,
         BaseItemAdapter.ItemClickListener<BusinessCardModel> clickListener,
         ImageLoader imageLoader,
         PhoneListener phoneListener) {
   super(itemView, clickListener);
   this.imageLoader = imageLoader;
   this.phoneListener = phoneListener;
  }

  @Override
  public void bind(BusinessCardModel item) {
   // The base bind runs first, so the row's click handling is set up before this holder fills in
   // its own views.
   super.bind(item);
   imageLoader.loadImage(item.getImageUrl(), ivCardTemplate);
   tvTitle.setText(item.getName());
   tvSubtitle.setText(item.getPosition());
   // The icon is hidden with GONE, not INVISIBLE, when the card has no phone, so it takes no space
   // in the row.
   ivPhone.setVisibility(item.hasPhone()?View.VISIBLE:View.GONE);
   if (ivPhone.getVisibility() == View.VISIBLE) {
    // The listener is attached only when the icon is visible, and it captures this item. A
    // recycled holder therefore dials the number of the card it is currently showing.
    ivPhone.setOnClickListener(view -> onPhoneClick(item, view));
   }
  }

  private void onPhoneClick(BusinessCardModel card, View view) {
   phoneListener.dial(card.getPhone());
  }
 }
}
