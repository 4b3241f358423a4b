/*
 * Wraps the CardType produced by saveCard's mapping step into an AddUserCardLoadedOutcome. One
 * stateless instance is shared, and an input that is not a CardType fails the cast.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.ui.addusercard.model.CardType;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor.AddUserCardLoadedOutcome;

import rx.functions.Func1;

final class WrapCardFunction implements Func1 {
	private static final WrapCardFunction INSTANCE = new WrapCardFunction();

	private WrapCardFunction() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object x0) {
		return new AddUserCardLoadedOutcome((CardType) x0);
	}
}
