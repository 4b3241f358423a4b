/*
 * Component contract that supplies the add-card presenter through the generic PresenterProvider
 * type.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;

public interface AddCardPresenterProvider extends PresenterProvider<AddCardContract.AddCardPresenter> {
}
