/*
 * Exposes a BankCardsPresenter through PresenterProvider and adds no members of its own.
 */
package by.welrelio.android.idiscount.ui.bankcards.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.bankcards.presenter.BankCardsPresenter;

public interface BankCardsViewInjector extends PresenterProvider<BankCardsPresenter> {
}
