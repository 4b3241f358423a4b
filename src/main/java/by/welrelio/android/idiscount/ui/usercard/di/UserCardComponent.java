/*
 * Declares the user card screen's component, adding nothing beyond PresenterProvider typed to
 * UserCardPresenter.
 */
package by.welrelio.android.idiscount.ui.usercard.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.usercard.presentation.UserCardPresenter;

public interface UserCardComponent extends PresenterProvider<UserCardPresenter> {}
