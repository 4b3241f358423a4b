package by.welrelio.android.idiscount.ui.card.di;

import by.welrelio.android.idiscount.core.di.component.PresenterComponent;
import by.welrelio.android.idiscount.ui.card.details.CardPresenter;

public interface CardComponent extends PresenterComponent<CardPresenter> {
}
