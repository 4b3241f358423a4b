/*
 * Wraps BusinessCardsModule.provideInteractor as a Dagger Factory so a component can get a
 * BusinessCardMapper on demand; get and createInteractor both call the module again on every
 * request.
 */
package by.welrelio.android.idiscount.ui.businesscards.di;

import by.welrelio.android.idiscount.ui.businesscards.model.mapper.BusinessCardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorFactory implements Factory<BusinessCardMapper> {
      private final BusinessCardsModule module;
      
      public InteractorFactory(BusinessCardsModule module) {
            assert module != null;
            this.module = module;
      }

      @Override
      public BusinessCardMapper get() {
            return createInteractor();
      }
      
      public BusinessCardMapper createInteractor() {  
            // checkNotNull throws a NullPointerException carrying this message if the module
            // returns null, instead of passing null on.
            return Preconditions.checkNotNull(module.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
      }
      
      public static Factory<BusinessCardMapper> create(BusinessCardsModule module) {  
            return new InteractorFactory(module); 
      }
}
