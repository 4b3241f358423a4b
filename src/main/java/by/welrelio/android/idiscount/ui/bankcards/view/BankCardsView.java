/*
 * Contract the presenter uses to push the card list to the screen; the fragment puts it into its
 * adapter.
 */
package by.welrelio.android.idiscount.ui.bankcards.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.bankcards.model.BankCardModel;

import java.util.List;

public interface BankCardsView extends MvpView {
    void showCards(List<BankCardModel> bankCardModelList);
}
