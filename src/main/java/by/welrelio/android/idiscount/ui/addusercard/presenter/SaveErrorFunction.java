/*
 * Error handler for saveCard: onErrorResumeNext passes the failure here and continues with the
 * Single from the interactor's handleSaveError.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import rx.functions.Func1;

final class SaveErrorFunction implements Func1 {
	private final AddUserCardInteractor presenter;

	private SaveErrorFunction(AddUserCardInteractor presenter) {
		this.presenter = presenter;
	}

	public static Func1 create(AddUserCardInteractor presenter) {
		return new SaveErrorFunction(presenter);
	}

	@Override
	public Object call(Object x0) {
		return presenter.handleSaveError((Throwable) x0);
	}
}
