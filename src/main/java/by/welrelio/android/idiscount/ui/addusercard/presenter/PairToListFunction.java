package by.welrelio.android.idiscount.ui.addusercard.presenter;

import f.c.e_2;

final class PairToListFunction implements e_2 {
	private static final PairToListFunction INSTANCE = new PairToListFunction();

	private PairToListFunction() {
	}

	public static e_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object x0, Object x1) {
		return AddUserCardInteractor.pairAsList((String) x0, (String) x1);
	}
}
