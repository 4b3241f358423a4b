/*
 * Error handler for saveCardWithOptions: onErrorResumeNext calls it with the failure, and the
 * Single returned by the interactor's handleError replaces the failed stream.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import rx.functions.Func1;

final class ErrorHandlerFunction implements Func1 {
	private final AddUserCardInteractor presenter;

	private ErrorHandlerFunction(AddUserCardInteractor presenter) {
		this.presenter = presenter;
	}

	public static Func1 create(AddUserCardInteractor presenter) {
		return new ErrorHandlerFunction(presenter);
	}

	@Override
	public Object call(Object x0) {
		return presenter.handleError((Throwable) x0);
	}
}
