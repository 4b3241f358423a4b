/*
 * Last map step of saveCard: widens an AddUserCardLoadedOutcome to AddUserCardOutcome so the chain
 * matches the method's return type. Any other input fails the cast.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor.AddUserCardLoadedOutcome;

import rx.functions.Func1;

final class UnwrapCardFunction implements Func1 {
	private static final UnwrapCardFunction INSTANCE = new UnwrapCardFunction();

	private UnwrapCardFunction() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object x0) {
		return AddUserCardInteractor.successAsOutcome((AddUserCardLoadedOutcome) x0);
	}
}
