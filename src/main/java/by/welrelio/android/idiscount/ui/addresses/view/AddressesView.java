/*
 * Callbacks the addresses presenter uses to drive the screen: showing the company and its shops,
 * starting dialer, map, e-mail and browser actions, showing the phone picker, marking a shop and
 * reporting errors.
 */
package by.welrelio.android.idiscount.ui.addresses.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel;

import java.util.ArrayList;
import java.util.List;

public interface AddressesView extends MvpView {

    void openDialer(String phone);

    void addShop(CompanyModel.Shop2 item);

    void openLocation(String address);

    void sendEmail(String email);

    void showAddresses(CompanyModel company, ArrayList<ShopItem> shops);

    void showPhoneDialog(List<String> phones);

    void openWebsite(String url);

    void showError();

}
