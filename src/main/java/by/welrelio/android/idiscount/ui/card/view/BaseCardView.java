/*
 * MVP view contract for the card screen, used to display a DiscountCard, toggle progress and
 * refresh indicators, open contact, address or barcode screens and report success or errors.
 */
package by.welrelio.android.idiscount.ui.card.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;

public interface BaseCardView extends MvpView {
    void hideRefreshing();
    void setPushChecked(boolean isChecked);
    void showCard(DiscountCard card);
    void openAddresses(long cardId);
    void openPhone(String phone);
    void openEmail(String email);
    void openUrl(String url);
    void showProgress();
    void hideProgress();
    void openBarcode(String barcode);
    void showUpdateSuccess();
    void showNetworkError();
    void showUnknownError();
}
