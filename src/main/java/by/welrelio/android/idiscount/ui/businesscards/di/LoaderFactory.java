/*
 * Adapts BusinessCardsModule.provideLoader to a Dagger Factory: on each get it pulls a data source
 * and a mapper from the two providers, passes them to the module and returns the loader. Nothing
 * is cached here, so whether instances are shared depends on the providers given.
 */
package by.welrelio.android.idiscount.ui.businesscards.di;

import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.ui.businesscards.model.mapper.BusinessCardMapper;
import by.welrelio.android.idiscount.ui.businesscards.presenter.BusinessCardsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoaderFactory implements Factory<BusinessCardsLoader> {
      private final BusinessCardsModule module;
      private final Provider<BusinessCardDataSource> dataSourceProvider;
      private final Provider<BusinessCardMapper> interactorProvider;
      
      public LoaderFactory(BusinessCardsModule module, Provider<BusinessCardDataSource> dataSourceProvider, Provider<BusinessCardMapper> interactorProvider) {
            // These asserts check their arguments only when the JVM runs with assertions enabled;
            // otherwise a null argument is stored and the failure appears later, at get.
            assert module != null;
            this.module = module;
            assert dataSourceProvider != null;
            this.dataSourceProvider = dataSourceProvider;
            assert interactorProvider != null;
            this.interactorProvider = interactorProvider;
      }

      @Override
      public BusinessCardsLoader get() {
            return createLoader();
      }
      
      public BusinessCardsLoader createLoader() {  
            // Providers are read in argument order, data source before mapper; a null loader from
            // the module raises a NullPointerException with this message.
            return Preconditions.checkNotNull(module.provideLoader(dataSourceProvider.get(), interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
      }
      
      public static Factory<BusinessCardsLoader> create(BusinessCardsModule module, Provider<BusinessCardDataSource> dataSourceProvider, Provider<BusinessCardMapper> interactorProvider) {  
            return new LoaderFactory(module, dataSourceProvider, interactorProvider); 
      }
}
