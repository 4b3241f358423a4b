/*
 * Exposes the card screen's presenter through the shared PresenterProvider contract, typed to
 * CardPresenter.
 */
package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.card.details.CardPresenter;

public interface CardComponent extends PresenterProvider<CardPresenter> {
}
