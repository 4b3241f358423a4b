/*
 * Drives the add or edit card screen. loadCard must run first, because it records the card id and
 * whether the card already exists, and save later uses that flag to choose between creating and
 * updating. The option handlers ask the interactor for media, storage or camera permission and
 * tell the view what to show for the chosen index. The isUpdated and isLocked flags pick which
 * images are re-encoded on update, and each Rx job is registered with addSubscription after
 * passing through defaultSingleTransformer.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.addusercard.model.CardType;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor.AddUserCardEmptyOutcome;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor.AddUserCardLoadedOutcome;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor.AddUserCardOutcome;
import by.welrelio.android.idiscount.ui.addusercard.view.AddUserCardView;

import rx.Scheduler;

public class AddUserCardPresenter extends BasePresenter<AddUserCardView> {
	private final AddUserCardInteractor interactor;

	private long cardId;
	/**
	 * Set by loadCard: false for -1 and true for any other id.
	 */
	private boolean hasCard;

	/**
	 * Both flags start false and are only ever set to true in this class. On update, they pick
	 * whether the logo and the preview are re-encoded.
	 */
	private boolean isUpdated;
	private boolean isLocked;

	public AddUserCardPresenter(AppComponent context,
                              Scheduler ioScheduler,
                              Scheduler mainScheduler,
                              AddUserCardInteractor interactor) {
		super(context, ioScheduler, mainScheduler);
		this.interactor = interactor;
	}

	/**
	 * Example: cardId 5 sets hasCard to true, calls showEmptyState and then fetches the card.
	 * cardId -1 calls showDuplicateCard and fetches nothing.
	 */
	public void loadCard(long cardId) {
		this.cardId = cardId;
		// An id of -1 stands for a card that is not saved yet
		this.hasCard = cardId != -1;
		if (hasCard) {
			getView().showEmptyState();
		} else {
			getView().showDuplicateCard();
		}
		if (hasCard) {
			addSubscription(interactor.loadCard(cardId)
					.compose(defaultSingleTransformer())
					.subscribe(new AddUserCardLoadSubscriber()));
		}
	}

	/**
	 * A failed load ends the screen on retry instead of fetching again, and a successful load
	 * hands the CardType to the view.
	 */
	private class AddUserCardLoadSubscriber extends ErrorRetrySubscriber<CardType> {

		@Override
		public void onRetry() {
			getView().finishScreen();
		}

		@Override
		public void onNext(CardType card) {
			getView().showCardType(card);
		}
	}

	/**
	 * The view's supported-type check takes priority. Only indices it rejects fall through: 0 and
	 * 1 depend on media permission, and any other index does nothing.
	 */
	public void onOptionSelected(int index) {
		if (getView().isCardTypeSupported(index)) {
			getView().setCardType(index);
		} else if (index == 0) {
			if (interactor.hasMediaPermissions()) {
				getView().showPhoto(interactor.getCardImageFile());
			} else {
				getView().showInvalidCardError();
			}
		} else if (index == 1) {
			if (interactor.hasMediaPermissions()) {
				getView().showBarcodeImage(interactor.getCardImageFile());
			} else {
				getView().showSaveSuccess();
			}
		}
	}

	public void resolveViewType() {
		isLocked = true;
	}

	/**
	 * Without storage permission the same indices map to different view calls, and indices other
	 * than 0 and 1 are ignored in both cases.
	 */
	public void onSecondaryOption(int index) {
		if (interactor.hasStoragePermission()) {
			if (index == 0) {
				getView().showFrontImage(interactor.getCardImageFile());
			} else if (index == 1) {
				getView().showBackImage(interactor.getCardImageFile());
			}
		} else {
			if (index == 0) {
				getView().showLoginRequired();
			} else if (index == 1) {
				getView().showCancelDialog();
			}
		}
	}

	public void onTertiaryOption(int index) {
		if (interactor.hasCameraPermission()) {
			if (index == 0) {
				getView().showLogo(interactor.getCardImageFile());
			} else if (index == 1) {
				getView().showPreview(interactor.getCardImageFile());
			}
		} else {
			if (index == 0) {
				getView().openCardScanner();
			} else if (index == 1) {
				getView().openGallery();
			}
		}
	}

	public void displayNumber(String number) {
		getView().setCardNumber(number);
	}

	public void displayName(String name) {
		getView().setCardName(name);
	}

	public void onConfirm() {
		isUpdated = true;
		getView().hideLoading();
	}

	public void onCancel() {
		isLocked = true;
		getView().showCardNumberError();
	}

	public void refreshButtons() {
		if (interactor.hasCameraPermission()) {
			getView().showNameError();
		} else {
			getView().showLoading();
		}
	}

	public void displayCode(String code) {
		getView().setCardCode(code);
	}

	/**
	 * The first check blocks only a new card with neither flag set, so an existing card always
	 * passes it. Example: with hasCard false, isUpdated false and isLocked true, the error is
	 * skipped and a valid form goes to saveCard, which takes no flags.
	 */
	public void save() {
		if (!isUpdated
        && !isLocked
        && !hasCard) {
			getView().showTemplateError();
		} else if (getView().isFormValid()) {
			if (!hasCard) {
				addSubscription(interactor.saveCard(
            getView().getCardNumber(),
            getView().getCardName(),
            getView().getCardCode(),
            getView().getCardDate(),
            getView().getCardComment(),
            getView().getCardBarcode(),
            getView().getCardAlias())
            .compose(defaultSingleTransformer())
            .doOnSubscribe(ViewUpdateAction.create(this))
            .doAfterTerminate(ReloadAction.create(this))
            .subscribe(new AddUserCardSaveSubscriber()));
			} else {
				addSubscription(interactor.saveCardWithOptions(cardId,
            getView().getCardNumber(),
            getView().getCardName(),
            getView().getCardCode(),
            getView().getCardDate(),
            getView().getCardComment(),
            getView().getCardBarcode(),
            isUpdated,
            getView().getCardAlias(),
            isLocked)
            .compose(defaultSingleTransformer())
            .doOnSubscribe(SaveAction.create(this))
            .doAfterTerminate(CancelAction.create(this))
            .subscribe(new AddUserCardSaveSubscriber()));
			}
		}
	}

	final void showProgress() {
		getView().clearForm();
	}

	final void hideSavedState() {
		getView().showScanner();
	}

	/**
	 * An empty outcome, which the interactor pairs with a save error, leads to showCardCreated. A
	 * loaded outcome passes the saved card's id to showCardById for an existing card, or to
	 * setCardId for a new one.
	 */
	private class AddUserCardSaveSubscriber extends ErrorRetrySubscriber<AddUserCardOutcome> {

		@Override
		public void onRetry() {
			getView().finishScreen();
		}

		@Override
		public void onNext(AddUserCardOutcome r) {
			if (r instanceof AddUserCardEmptyOutcome) {
				getView().showCardCreated();
			} else if (r instanceof AddUserCardLoadedOutcome) {
				if (hasCard) {
					getView().showCardById(((AddUserCardLoadedOutcome) r).getCard().getId());
				} else {
					getView().setCardId(((AddUserCardLoadedOutcome) r).getCard().getId());
				}
			}
		}
	}

	final void showSaved() {
		getView().showDatePicker();
	}

	final void hideProgress() {
		getView().showScanner();
	}
}
