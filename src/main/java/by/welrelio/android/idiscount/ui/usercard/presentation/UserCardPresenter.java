package by.welrelio.android.idiscount.ui.usercard.presentation;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.usercard.model.UserCard;
import by.welrelio.android.idiscount.ui.usercard.view.UserCardView;

import f.h_2;

public class UserCardPresenter extends BasePresenter<UserCardView> {

    private final UserCardInteractor interactor;

    private UserCard userCard;

    public UserCardPresenter(
        AppComponent appComponent,
        UserCardInteractor interactor,
        h_2 observeScheduler,
        h_2 subscribeScheduler
    ) {
        super(appComponent, observeScheduler, subscribeScheduler);

        this.interactor = interactor;
    }

    public void loadCard(long userDiscountId) {
        addSubscription(
            interactor.loadCard(userDiscountId)
                      .a(defaultSingleTransformer())
                      .a(new LoadCardSubscriber())
        );
    }

    public void onEmailClicked() {
        errorHandler.logEvent("user_card_screen_click_email");

        getView().sendEmail(userCard.getEmail());
    }

    public void onPhoneClicked() {
        errorHandler.logEvent("user_card_screen_click_phone");

        getView().callPhone(userCard.getPhone());
    }

    public void onAddressClicked() {
        errorHandler.logEvent("user_card_screen_click_address");

        getView().showAddress(userCard.getAddress());
    }

    public void onMoreClicked() {
        errorHandler.logEvent("user_card_screen_click_more");

        getView().showMoreMenu();
    }

    public void closeMoreMenu() {
        getView().hideMoreMenu();
    }

    // -1 stands for a card that has not been loaded yet
    public void onDeleteCardClicked() {
        errorHandler.logEvent("user_card_screen_delete_card");

        addSubscription(
                interactor.deleteCard(userCard == null ? -1 : userCard.getId())
                        .a(defaultSingleTransformer())
                        .a(new DeleteCardSubscriber())
        );
    }

    public void onEditCardClicked() {
        errorHandler.logEvent("user_card_screen_click_edit_card");

        getView().openEditCard(userCard == null ? -1 : userCard.getId());
    }

    public void onBarcodeClicked() {
        errorHandler.logEvent("user_card_screen_click_barcode");

        if (userCard != null) {
            getView().showBarcode(userCard.getBarcode());
        }
    }

    private class LoadCardSubscriber extends ErrorRetrySubscriber<UserCard> {

        @Override
        public void onRetry() {
            getView().showError();
        }

        @Override
        public void onNext(UserCard userCard) {
            UserCardPresenter.this.userCard = userCard;

            getView().showCard(userCard);
        }
    }

    private class DeleteCardSubscriber extends ErrorRetrySubscriber<UserCardInteractor.Result> {

        @Override
        public void onRetry() {
            getView().showError();
        }

        @Override
        public void onNext(UserCardInteractor.Result result) {
            if (result instanceof UserCardInteractor.SuccessResult) {
                getView().onCardDeleted(userCard == null ? -1 : userCard.getId());
            } else if (result instanceof UserCardInteractor.FailureResult) {
                getView().showDeleteError();
            }
        }
    }
}
