/*
 * Marks a component that hands out a BusinessCardsPresenter through the generic PresenterProvider
 * contract.
 */
package by.welrelio.android.idiscount.ui.businesscards.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.businesscards.presenter.BusinessCardsPresenter;

public interface BusinessCardsPresenterProvider extends PresenterProvider<BusinessCardsPresenter> {
}
