/*
 * Component contract that only fixes PresenterProvider's type to CardsPresenter and adds no
 * members of its own.
 */
package by.welrelio.android.idiscount.ui.cards.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.cards.functions.CardsPresenter;

public interface CardsInjector extends PresenterProvider<CardsPresenter> {
}
