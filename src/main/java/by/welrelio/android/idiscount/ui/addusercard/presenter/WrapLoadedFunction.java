package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.ui.addusercard.model.CardType;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor.AddUserCardLoadedOutcome;

import f.c.d_2;

final class WrapLoadedFunction implements d_2 {
	private static final WrapLoadedFunction INSTANCE = new WrapLoadedFunction();

	private WrapLoadedFunction() {
	}

	public static d_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object x0) {
		return new AddUserCardLoadedOutcome((CardType) x0);
	}
}
