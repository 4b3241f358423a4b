/*
 * Adapts BusinessCardsModule.providePresenter to a Dagger Factory. Each get pulls an AppComponent,
 * a loader and two schedulers from its providers, in that order, and hands them to the module.
 * Nothing is cached, so every request builds a new presenter from whatever the providers return at
 * that moment.
 */
package by.welrelio.android.idiscount.ui.businesscards.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.businesscards.presenter.BusinessCardsLoader;
import by.welrelio.android.idiscount.ui.businesscards.presenter.BusinessCardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<BusinessCardsPresenter> {
      private final BusinessCardsModule module;
      private final Provider<AppComponent> errorHandlerProvider;
      private final Provider<BusinessCardsLoader> loaderProvider;
      /**
       * ioSchedulerProvider feeds the presenter's ioScheduler parameter and mainSchedulerProvider
       * its uiScheduler parameter; both carry the same type, so only their position in the calls
       * keeps them apart.
       */
      private final Provider<Scheduler> ioSchedulerProvider;
      private final Provider<Scheduler> mainSchedulerProvider;

      public PresenterFactory(BusinessCardsModule module, Provider<AppComponent> errorHandlerProvider, Provider<BusinessCardsLoader> loaderProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
            // Each assert checks its argument only when assertions are enabled; with them off a
            // null provider is stored and the failure shows up at get.
            assert module != null;
            this.module = module;
            assert errorHandlerProvider != null;
            this.errorHandlerProvider = errorHandlerProvider;
            assert loaderProvider != null;
            this.loaderProvider = loaderProvider;
            assert ioSchedulerProvider != null;
            this.ioSchedulerProvider = ioSchedulerProvider;
            assert mainSchedulerProvider != null;
            this.mainSchedulerProvider = mainSchedulerProvider;
      }

      @Override
      public BusinessCardsPresenter get() {
            return createPresenter();
      }
      
      public BusinessCardsPresenter createPresenter() {  
            // A null from the module is turned into a NullPointerException with this message.
            return Preconditions.checkNotNull(module.providePresenter(errorHandlerProvider.get(), loaderProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
      }
      
      public static Factory<BusinessCardsPresenter> create(BusinessCardsModule module, Provider<AppComponent> errorHandlerProvider, Provider<BusinessCardsLoader> loaderProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {  
            return new PresenterFactory(module, errorHandlerProvider, loaderProvider, ioSchedulerProvider, mainSchedulerProvider); 
      }
}
