/*
 * View contract for the main screen, which its presenter drives. It sets up the pager, shows the
 * profile, avatar and counters, reports load errors, and opens the related screens.
 */
package by.welrelio.android.idiscount.ui.main.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.main.model.UserProfileMainModel;

public interface MainView extends MvpView {

    void setupViewPager();

    void showProfile(UserProfileMainModel userProfileMainModel);

    void loadAvatar(String imgUrl);

    void showCounters(int discountCount, int couponCount);

    void showLoadError();

    void openProfile();

    void openAuthorization();

    void openAddCard();

    void openAddBusinessCard();

    void openInfo();

    void openForBiz();

    void openQrScanner();

    /**
     * Takes the id of the business card to open.
     */
    void openBusinessCard(long businessCardId);

    void showAlreadyExistsMessage();
}
