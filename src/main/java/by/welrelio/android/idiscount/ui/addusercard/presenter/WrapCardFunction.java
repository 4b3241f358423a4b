package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.ui.addusercard.model.CardType;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor.AddUserCardLoadedOutcome;

import f.c.d_2;

final class WrapCardFunction implements d_2 {
	private static final WrapCardFunction INSTANCE = new WrapCardFunction();

	private WrapCardFunction() {
	}

	public static d_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object x0) {
		return new AddUserCardLoadedOutcome((CardType) x0);
	}
}
