/*
 * The callbacks the coupon presenter drives. ActivityCoupon implements them to render the mapped
 * coupon, open the barcode, email, phone, url and address screens, stop the refresh spinner and
 * show status toasts.
 */
package by.welrelio.android.idiscount.ui.coupon.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.coupon.model.Coupon2;

import java.util.List;

public interface CouponView extends MvpView {
    void showAllAddresses(long couponId, List<Coupon2.Shop2> shops);

    void showCoupon(Coupon2 coupon);

    void showBarcode(String barcode);

    void sendEmail(String contact);

    void callPhone(String contact);

    void openUrl(String url);

    void hideRefreshing();

    void showUpdatedMessage();

    void showNoInternetMessage();

    void showErrorMessage();
}
