/*
 * Func1 that converts a UserDiscount into a CardType through the mapper-package class. The field
 * needs the fully qualified name because this class's own simple name is UserDiscountMapper.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.core.db.entity.UserDiscount;

import rx.functions.Func1;

final class UserDiscountMapper implements Func1 {
	private final by.welrelio.android.idiscount.ui.addusercard.mapper.UserDiscountMapper router;

	private UserDiscountMapper(by.welrelio.android.idiscount.ui.addusercard.mapper.UserDiscountMapper router) {
		this.router = router;
	}

	public static Func1 create(by.welrelio.android.idiscount.ui.addusercard.mapper.UserDiscountMapper router) {
		return new UserDiscountMapper(router);
	}

	@Override
	public Object call(Object x0) {
		return router.toCardType((UserDiscount) x0);
	}
}
