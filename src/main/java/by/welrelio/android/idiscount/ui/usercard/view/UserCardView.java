/*
 * Callbacks the user card presenter uses to drive the screen: render a UserCard, navigate to
 * editing, the barcode or other screens, hand contacts to external apps, confirm deletion, finish
 * with a result, and show error messages.
 */
package by.welrelio.android.idiscount.ui.usercard.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.usercard.model.UserCard;

/**
 * Interface defining methods for view responsible for showing user card details
 * and managing specific events dispatched by Presenter
 *
 */
public interface UserCardView extends MvpView {

    //Display
    void showUserCard(UserCard userCard);

    //Navigate
    void openForbiz();

    void navigateToEdit(long cardId);

    void openBarcode(String barcode);

    //Open external app
    void openEmail(String email);

    void openPhone(String phoneNumber);

    void openMap(String address);

    //Complex actions
    void showDeleteDialog();

    /**
     * UserCardActivity implements this by returning the id with result code 3 and closing.
     */
    void finishWithResult(long id);

    //Messages
    void showErrorMessage();

    void showNoConnectionMessage();

}
