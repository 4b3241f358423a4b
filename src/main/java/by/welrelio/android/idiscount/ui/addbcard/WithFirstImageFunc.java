package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class WithFirstImageFunc implements f.c.e_2 {

    private static final WithFirstImageFunc INSTANCE = new WithFirstImageFunc();

    private WithFirstImageFunc() {
    }

    public static f.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object businessCard, Object firstImage) {
        return AddCardPresenterImpl.withFirstImage((BusinessCard) businessCard, (String) firstImage);
    }
}
