/*
 * Drives the business card screen by reading, deleting and updating cards through the data source
 * and reporting each outcome to the attached View2. loadCard and savePhone run synchronously.
 * deleteCard runs through an observable chain that hooks showLoading and resolveViewType in
 * through observableTransformer, then branches on the Boolean result or the error. Every path
 * calls getView(), so a view must be attached first.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import by.welrelio.android.idiscount.core.usecase.UseCase;
import by.welrelio.android.idiscount.core.usecase.command.SaveCardCommand;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;

/**
 * Implementation of Business Card logic in MVP presenter layer
 */
public class BusinessCardPresenterImpl extends BasePresenter<BusinessCardContract.View2>
        implements BusinessCardContract.Presenter {

    private BusinessCardDataSource repository;

    public BusinessCardPresenterImpl(UseCase interactor,
                                     BusinessCardDataSource businessCardRepository) {
        this.repository = businessCardRepository;
    }

    @Override
    public void loadCard(int rootBusinessCardId) {
        BusinessCard card = repository.findCard((long) rootBusinessCardId);
        // A missing card becomes an empty BusinessCard, so the view always receives a non-null
        // card.
        card = card == null ? new BusinessCard() : card;
        getView().showCard(card);
    }

    @Override
    public void deleteCard(int rootBusinessCardId) {
        repository.deleteCard(rootBusinessCardId)
                .compose(defaultObservableTransformer())
                .compose(observableTransformer(this::showLoading, this::resolveViewType))
                .subscribe(result -> handleSaveResult(rootBusinessCardId, result),
                        error -> handleError(error));
    }

    final void showLoading() {
        getView().showProgress();
    }

    final void resolveViewType() {
        getView().hideProgress();
    }

    private void handleSaveResult(int rootBusinessCardId, Boolean result) {
        // Only a true result removes the card from the repository and asks the view to show it by
        // id; false shows a load error.
        if (result) {
            repository.removeCard(rootBusinessCardId);
            getView().showCardById(rootBusinessCardId);
        } else {
            getView().showLoadError();
        }
    }

    private void handleError(Throwable error) {
        // Errors that isIoError accepts are shown as not-found; any other failure is shown as a
        // load error.
        if (isIoError(error)) {
            getView().showNotFoundError();
        } else {
            getView().showLoadError();
        }
    }

    @Override
    public void savePhone(int phoneId, Phone phone) {
        // The card is looked up by phoneId; if none exists, the method returns without saving or
        // touching the view.
        BusinessCard card = repository.findCard((long) phoneId);
        if (card == null) {
            return;
        }
        card.setMainPhone(phone);
        repository.saveCard(card);
        SaveCardCommand command = new SaveCardCommand(card);
        command.execute(true);
        getView().showSavedCard(card);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
