/*
 * Func1 used by loadCard and saveCard to turn the stored UserDiscount into a CardType through the
 * mapper passed to create. An input of any other type fails the cast with ClassCastException.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.ui.addusercard.mapper.UserDiscountMapper;

import rx.functions.Func1;

final class DiscountItemMapper implements Func1 {
	private final UserDiscountMapper router;

	private DiscountItemMapper(UserDiscountMapper router) {
		this.router = router;
	}

	public static Func1 create(UserDiscountMapper router) {
		return new DiscountItemMapper(router);
	}

	@Override
	public Object call(Object x0) {
		return router.toCardType((UserDiscount) x0);
	}
}
