package by.welrelio.android.idiscount.ui.addusercard.presenter;

import f.c.d_2;

final class ErrorHandlerFunction implements d_2 {
	private final AddUserCardInteractor presenter;

	private ErrorHandlerFunction(AddUserCardInteractor presenter) {
		this.presenter = presenter;
	}

	public static d_2 create(AddUserCardInteractor presenter) {
		return new ErrorHandlerFunction(presenter);
	}

	@Override
	public Object a(Object x0) {
		return presenter.handleError((Throwable) x0);
	}
}
