/*
 * Names the PresenterProvider specialisation for ProfilePresenter and adds no members of its own.
 */
package by.welrelio.android.idiscount.ui.profile.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfilePresenter;

public interface ProfilePresenterMembersInjector extends PresenterProvider<ProfilePresenter> {
}
