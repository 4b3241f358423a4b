package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor.AddUserCardLoadedOutcome;

import f.c.d_2;

final class UnwrapLoadedFunction implements d_2 {
	private static final UnwrapLoadedFunction INSTANCE = new UnwrapLoadedFunction();

	private UnwrapLoadedFunction() {
	}

	public static d_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object x0) {
		return AddUserCardInteractor.resultAsOutcome((AddUserCardLoadedOutcome) x0);
	}
}
