/*
 * Declares the addresses component as a PresenterProvider of AddressesPresenter and adds no
 * members of its own.
 */
package by.welrelio.android.idiscount.ui.addresses.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.addresses.presenter.AddressesPresenter;

public interface AddressesComponent extends PresenterProvider<AddressesPresenter> {
}
