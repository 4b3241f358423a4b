/*
 * Captures the card's text fields when saveCard builds its chain. Once zip emits the encoded
 * images as a list, it calls saveCardFromList, and flatMap replaces that list with the resulting
 * create Single. The fields are fixed at creation, so later edits in the form do not reach a chain
 * that is already built.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import rx.functions.Func1;

import java.util.List;

final class LoadCardFunction implements Func1 {
	private final AddUserCardInteractor interactor;
	private final String number;
	private final String holder;
	private final String expiry;
	private final String code;
	private final String comment;

	private LoadCardFunction(AddUserCardInteractor interactor,
                           String number, String holder,
                           String expiry, String code,
                           String comment) {
		this.interactor = interactor;
		this.number = number;
		this.holder = holder;
		this.expiry = expiry;
		this.code = code;
		this.comment = comment;
	}

	public static Func1 create(AddUserCardInteractor interactor,
                           String number, String holder,
                           String expiry, String code,
                           String comment) {
		return new LoadCardFunction(interactor, number, holder, expiry, code, comment);
	}

	@Override
	public Object call(Object x0) {
		return interactor.saveCardFromList(number, holder, expiry, code, comment, (List) x0);
	}
}
