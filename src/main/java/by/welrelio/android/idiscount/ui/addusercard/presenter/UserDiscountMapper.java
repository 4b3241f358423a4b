package by.welrelio.android.idiscount.ui.addusercard.presenter;

import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.ui.addusercard.model.mapper.AddUserCardRouter;

import f.c.d_2;

final class UserDiscountMapper implements d_2 {
	private final AddUserCardRouter router;

	private UserDiscountMapper(AddUserCardRouter router) {
		this.router = router;
	}

	public static d_2 create(AddUserCardRouter router) {
		return new UserDiscountMapper(router);
	}

	@Override
	public Object a(Object x0) {
		return router.toCardType((UserDiscount) x0);
	}
}
