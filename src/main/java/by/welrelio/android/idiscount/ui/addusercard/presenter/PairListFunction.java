package by.welrelio.android.idiscount.ui.addusercard.presenter;

import f.c.e_2;

final class PairListFunction implements e_2 {
	private static final PairListFunction INSTANCE = new PairListFunction();

	private PairListFunction() {
	}

	public static e_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object x0, Object x1) {
		return AddUserCardInteractor.newPairList((String) x0, (String) x1);
	}
}
