/*
 * Func1 used by saveCardWithOptions to convert the updated UserDiscount into a CardType through
 * the mapper given to create. The cast rejects any other input with ClassCastException.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.ui.addusercard.mapper.UserDiscountMapper;

import rx.functions.Func1;

final class UserDiscountConverter implements Func1 {
	private final UserDiscountMapper router;

	private UserDiscountConverter(UserDiscountMapper router) {
		this.router = router;
	}

	public static Func1 create(UserDiscountMapper router) {
		return new UserDiscountConverter(router);
	}

	@Override
	public Object call(Object x0) {
		return router.toCardType((UserDiscount) x0);
	}
}
