/*
 * Zip combiner for saveCard: the first value, the encoded logo, lands at index 0 and the preview
 * at index 1.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import rx.functions.Func2;

final class PairToListFunction implements Func2 {
	private static final PairToListFunction INSTANCE = new PairToListFunction();

	private PairToListFunction() {
	}

	public static Func2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object x0, Object x1) {
		return AddUserCardInteractor.pairAsList((String) x0, (String) x1);
	}
}
