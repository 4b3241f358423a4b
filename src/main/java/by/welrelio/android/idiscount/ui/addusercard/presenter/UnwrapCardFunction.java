package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor.AddUserCardLoadedOutcome;

import f.c.d_2;

final class UnwrapCardFunction implements d_2 {
	private static final UnwrapCardFunction INSTANCE = new UnwrapCardFunction();

	private UnwrapCardFunction() {
	}

	public static d_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object x0) {
		return AddUserCardInteractor.successAsOutcome((AddUserCardLoadedOutcome) x0);
	}
}
