/*
 * Holds the construction steps for checkout. The presenter takes the app component, two schedulers
 * and an interactor. The interactor takes two data sources and a CheckoutMapper, which is built
 * from a ProductMapper and a CardMapper. The Checkout factory classes call these methods, so any
 * signature change here must be matched there.
 */
package by.welrelio.android.idiscount.ui.checkout.di;

import rx.Scheduler;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.checkout.CheckoutDataSource;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.CheckoutMapper;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.card.CardMapper;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.product.ProductMapper;
import by.welrelio.android.idiscount.ui.checkout.presenter.CheckoutInteractor;
import by.welrelio.android.idiscount.ui.checkout.presenter.CheckoutPresenter;

/** Dagger module for {@link CheckoutPresenter}. */
public class CheckoutModule {

    /**
     * Both schedulers share one type, so only their order tells them apart: the first is the IO
     * scheduler, the second the main one.
     */
    public CheckoutPresenter providePresenter(
            AppComponent cart,
            Scheduler ioScheduler,
            Scheduler mainScheduler,
            CheckoutInteractor interactor) {
        return new CheckoutPresenter(cart, ioScheduler, mainScheduler, interactor);
    }

    public CheckoutInteractor provideInteractor(
            CheckoutDataSource repository,
            CardDataSource cardRepository,
            CheckoutMapper controller) {
        return new CheckoutInteractor(repository, cardRepository, controller);
    }

    public CheckoutMapper provideController(
            ProductMapper view,
            CardMapper router) {
        return new CheckoutMapper(view, router);
    }

    public ProductMapper provideView() {
        return new ProductMapper();
    }

    public CardMapper provideRouter() {
        return new CardMapper();
    }
}
