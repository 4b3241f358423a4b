/*
 * Presenter for the user card screen. It loads a card through the interactor, keeps it in a field,
 * and reacts to view clicks by logging an event and asking the view to open email, phone, map,
 * barcode, edit or the more screen. Deletion runs through the interactor and ends in either a
 * finish-with-result or a no-connection message. The userCard field is set only in
 * LoadCardSubscriber.onNext, so any handler that reads it without a null check needs a load to
 * have completed first.
 */
package by.welrelio.android.idiscount.ui.usercard.presentation;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.usercard.model.UserCard;
import by.welrelio.android.idiscount.ui.usercard.view.UserCardView;

import rx.Scheduler;

public class UserCardPresenter extends BasePresenter<UserCardView> {

    private final UserCardInteractor interactor;

    /**
     * Last card delivered by loadUserCard; null until the first successful load.
     */
    private UserCard userCard;

    public UserCardPresenter(
        AppComponent appComponent,
        UserCardInteractor interactor,
        Scheduler observeScheduler,
        Scheduler subscribeScheduler
    ) {
        super(appComponent, observeScheduler, subscribeScheduler);

        this.interactor = interactor;
    }

    public void loadUserCard(long userDiscountId) {
        // The subscription is registered with the base presenter. The result arrives in
        // LoadCardSubscriber, which stores the card before showing it.
        addSubscription(
            interactor.loadCard(userDiscountId)
                      .compose(defaultSingleTransformer())
                      .subscribe(new LoadCardSubscriber())
        );
    }

    public void onEmailClicked() {
        errorHandler.logEvent("user_card_screen_click_email");

        // Reads userCard directly, so this must follow a completed load.
        getView().openEmail(userCard.getEmail());
    }

    public void onPhoneClicked() {
        errorHandler.logEvent("user_card_screen_click_phone");

        getView().openPhone(userCard.getPhone());
    }

    public void onAddressClicked() {
        errorHandler.logEvent("user_card_screen_click_address");

        getView().openMap(userCard.getAddress());
    }

    public void onMoreClicked() {
        errorHandler.logEvent("user_card_screen_click_more");

        getView().openForbiz();
    }

    public void closeMoreMenu() {
    }

    // -1 stands for a card that has not been loaded yet
    public void deleteCard() {
        errorHandler.logEvent("user_card_screen_delete_card");

        // With userCard at id 42, deleteUserCard(42) runs, and a SuccessResult makes the view
        // finish with 42.
        addSubscription(
                interactor.deleteCard(userCard == null ? -1 : userCard.getId())
                        .compose(defaultSingleTransformer())
                        .subscribe(new DeleteCardSubscriber())
        );
    }

    public void onDeleteClicked() {
        getView().showDeleteDialog();
    }

    public void onEditClicked() {
        errorHandler.logEvent("user_card_screen_click_edit_card");

        getView().navigateToEdit(userCard == null ? -1 : userCard.getId());
    }

    public void onBarcodeClicked() {
        errorHandler.logEvent("user_card_screen_click_barcode");

        // Unlike the other contact handlers, the barcode click does nothing until a card is
        // loaded.
        if (userCard != null) {
            getView().openBarcode(userCard.getBarcode());
        }
    }

    private class LoadCardSubscriber extends ErrorRetrySubscriber<UserCard> {

        @Override
        public void onRetry() {
            getView().showErrorMessage();
        }

        @Override
        public void onNext(UserCard userCard) {
            UserCardPresenter.this.userCard = userCard;

            getView().showUserCard(userCard);
        }
    }

    private class DeleteCardSubscriber extends ErrorRetrySubscriber<UserCardInteractor.Result> {

        @Override
        public void onRetry() {
            getView().showErrorMessage();
        }

        @Override
        public void onNext(UserCardInteractor.Result result) {
            if (result instanceof UserCardInteractor.SuccessResult) {
                // Reports the presenter's current card id, or -1 if none was loaded, using the
                // same expression as the id sent with the delete request.
                getView().finishWithResult(userCard == null ? -1 : userCard.getId());
            } else if (result instanceof UserCardInteractor.FailureResult) {
                getView().showNoConnectionMessage();
            }
        }
    }
}
