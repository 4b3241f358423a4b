/*
 * Zip combiner for saveCardWithOptions. Either argument may be null when that image was not
 * re-encoded, and null passes the String casts.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import rx.functions.Func2;

final class PairListFunction implements Func2 {
	private static final PairListFunction INSTANCE = new PairListFunction();

	private PairListFunction() {
	}

	public static Func2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object x0, Object x1) {
		return AddUserCardInteractor.newPairList((String) x0, (String) x1);
	}
}
