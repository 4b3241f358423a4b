/*
 * Contract that exposes a ClubCardPresenter through PresenterProvider and adds nothing more.
 */
package by.welrelio.android.idiscount.ui.clubcard.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.clubcard.presenter.ClubCardPresenter;

public interface ClubCardContract extends PresenterProvider<ClubCardPresenter> {}
