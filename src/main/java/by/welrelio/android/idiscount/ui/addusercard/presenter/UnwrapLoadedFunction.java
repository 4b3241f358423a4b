/*
 * The same widening step for saveCardWithOptions, turning an AddUserCardLoadedOutcome into the
 * AddUserCardOutcome the method returns. The shared instance holds no state.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor.AddUserCardLoadedOutcome;

import rx.functions.Func1;

final class UnwrapLoadedFunction implements Func1 {
	private static final UnwrapLoadedFunction INSTANCE = new UnwrapLoadedFunction();

	private UnwrapLoadedFunction() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object x0) {
		return AddUserCardInteractor.resultAsOutcome((AddUserCardLoadedOutcome) x0);
	}
}
