/*
 * Callbacks the club card presenter uses to drive its screen: showing loaded data, navigating,
 * stopping the refresh indicator and reporting success or errors.
 */
package by.welrelio.android.idiscount.ui.clubcard.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.clubcard.model.ClubCardData;

public interface ClubCardView extends MvpView {
    void showClubCard(ClubCardData cardData);
    void openBarcodeScreen(String barcode);
    void hideRefreshing();
    void openFilter();
    void showUpdateSuccess();
    void showNetworkError();
    void showGeneralError();
}
