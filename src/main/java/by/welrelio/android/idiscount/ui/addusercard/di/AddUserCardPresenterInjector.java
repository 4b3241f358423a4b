/*
 * Ties PresenterProvider to AddUserCardPresenter as its presenter type; it declares no members of
 * its own.
 */
package by.welrelio.android.idiscount.ui.addusercard.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardPresenter;

public interface AddUserCardPresenterInjector extends PresenterProvider<AddUserCardPresenter> {

}
