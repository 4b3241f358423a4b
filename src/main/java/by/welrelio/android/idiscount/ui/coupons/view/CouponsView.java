/*
 * Callbacks a coupons presenter uses to drive the list screen: filling, adding and replacing rows,
 * opening one coupon by id, toggling the empty and refreshing states, and showing result messages.
 */
package by.welrelio.android.idiscount.ui.coupons.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.coupons.model.CouponModel;

import java.util.List;

public interface CouponsView extends MvpView {

    void showCouponDetails(long id);

    void addCoupon(CouponModel item);

    void showCoupons(List<CouponModel> items);

    void updateCoupon(CouponModel item);

    void hideNoCoupons();

    void hideRefreshing();

    void notifyParentRefresh();

    void showNoCoupons();

    void showUpdateSuccess();

    void showNoInternetError();

    void showGenericError();

}
