package by.welrelio.android.idiscount.ui.addusercard.presenter;

import f.c.d_2;

final class SaveErrorFunction implements d_2 {
	private final AddUserCardInteractor presenter;

	private SaveErrorFunction(AddUserCardInteractor presenter) {
		this.presenter = presenter;
	}

	public static d_2 create(AddUserCardInteractor presenter) {
		return new SaveErrorFunction(presenter);
	}

	@Override
	public Object a(Object x0) {
		return presenter.handleSaveError((Throwable) x0);
	}
}
