/*
 * Action0 attached with doOnSubscribe on the create path of save, so showProgress runs on the
 * presenter when that save is subscribed.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import rx.functions.Action0;

final class ViewUpdateAction implements Action0 {
	private final AddUserCardPresenter presenter;

	private ViewUpdateAction(AddUserCardPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action0 create(AddUserCardPresenter presenter) {
		return new ViewUpdateAction(presenter);
	}

	@Override
	public void call() {
		presenter.showProgress();
	}
}
