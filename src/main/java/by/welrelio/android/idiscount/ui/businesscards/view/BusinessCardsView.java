/*
 * Contract for a screen that shows the card list. It covers rendering and changing single cards,
 * toggling the empty state, opening the detail and add screens, and reporting messages or errors.
 */
package by.welrelio.android.idiscount.ui.businesscards.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.businesscards.model.BusinessCardModel;

import java.util.List;

public interface BusinessCardsView extends MvpView {

  void showCards(List<BusinessCardModel> models);

  void scrollToCard(BusinessCardModel assignedCardModel);

  /**
   * Takes a long id, whereas BusinessCardModel ids are int.
   */
  void removeCard(long businessCardId);

  void updateCard(BusinessCardModel model);

  void showEmptyState();

  void hideEmptyState();

  void openCardDetails(int id);

  void showMessage(String message);

  void openAddCard();

  void showError();

}
