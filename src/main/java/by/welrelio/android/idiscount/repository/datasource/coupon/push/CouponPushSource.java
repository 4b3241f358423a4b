package by.welrelio.android.idiscount.repository.datasource.coupon.push;

import f.e_2;

public interface CouponPushSource {

    e_2<Long> observeCouponPushes();
}
