/*
 * Update counterpart of LoadCardFunction for saveCardWithOptions. It holds the card id and the
 * text fields captured when the chain is built. When zip emits the image list, it calls
 * saveCardFromListWithId, and flatMap replaces the list with the update Single. The list may
 * contain nulls for images that were left unchanged.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import rx.functions.Func1;

import java.util.List;

final class ReloadCardFunction implements Func1 {
	private final AddUserCardInteractor presenter;
	private final Long cardId;
	private final String number;
	private final String holder;
	private final String expiry;
	private final String code;
	private final String comment;

	private ReloadCardFunction(AddUserCardInteractor presenter,
                             Long cardId, String number,
                             String holder, String expiry,
                             String code, String comment) {
		this.presenter = presenter;
		this.cardId = cardId;
		this.number = number;
		this.holder = holder;
		this.expiry = expiry;
		this.code = code;
		this.comment = comment;
	}

	public static Func1 create(AddUserCardInteractor presenter,
                           Long cardId, String number,
                           String holder, String expiry,
                           String code, String comment) {
		return new ReloadCardFunction(presenter, cardId, number, holder, expiry, code, comment);
	}

	@Override
	public Object call(Object x0) {
		return presenter.saveCardFromListWithId(cardId, number, holder, expiry, code, comment, (List) x0);
	}
}
