/*
 * Builds the card screen's object graph by plain construction. ShopMapper feeds CompanyMapper, and
 * a Context-based DiscountMapper joins DiscountPercentMapper, DiscountDetailMapper and
 * CompanyMapper in DiscountCardMapper. That mapper goes into CardModel, which goes into
 * CardPresenter together with AppComponent and two Schedulers. Each method returns a new instance
 * on every call and keeps no state, so any sharing has to come from the caller. The
 * Provide*Factory classes in this package each call exactly one of these methods and reject a null
 * result.
 */
package by.welrelio.android.idiscount.ui.card.di;

import android.content.Context;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.vk.VkDataSource;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.card.details.CardModel;
import by.welrelio.android.idiscount.ui.card.details.CardPresenter;
import by.welrelio.android.idiscount.ui.card.model.mapper.DiscountCardMapper;
import by.welrelio.android.idiscount.ui.card.mapper.discount.DiscountMapper;
import by.welrelio.android.idiscount.ui.card.mapper.discountdetail.DiscountDetailMapper;
import by.welrelio.android.idiscount.ui.card.mapper.company.CompanyMapper;
import by.welrelio.android.idiscount.ui.card.mapper.company.shop.ShopMapper;
import by.welrelio.android.idiscount.ui.card.mapper.discountpercent.DiscountPercentMapper;
import rx.Scheduler;

public class CardModule {

    /**
     * Both schedulers share the type Scheduler, so callers must pass the io scheduler first and
     * the ui scheduler second. Swapping them still compiles but hands the presenter each scheduler
     * in the other's role.
     */
    public CardPresenter provideCardPresenter(AppComponent session,
                                              CardModel interactor,
                                              Scheduler ioScheduler,
                                              Scheduler uiScheduler) {
        return new CardPresenter(session, interactor, ioScheduler, uiScheduler);
    }

    /**
     * VkDataSource arrives as storeDataSource and DiscountCardMapper as renderer. Both are passed
     * to CardModel by position, after the CardDataSource.
     */
    public CardModel provideCardInteractor(CardDataSource cardDataSource,
                                                VkDataSource storeDataSource,
                                                DiscountCardMapper renderer) {
        return new CardModel(cardDataSource, storeDataSource, renderer);
    }

    /**
     * The argument order must match DiscountCardMapper's constructor. Because the four types all
     * differ, a wrong order fails to compile rather than miswiring.
     */
    public DiscountCardMapper provideCardRenderer(DiscountMapper adapter,
                                            DiscountPercentMapper titleFormatter,
                                            DiscountDetailMapper barcodeRenderer,
                                            CompanyMapper preview) {
        return new DiscountCardMapper(adapter,
                                titleFormatter,
                                barcodeRenderer,
                                preview);
    }

    /**
     * This is the only provider here that needs an Android Context; the caller decides which
     * Context is passed.
     */
    public DiscountMapper provideCardAdapter(Context context) {
        return new DiscountMapper(context);
    }

    public DiscountPercentMapper provideCardTitleFormatter() {
        return new DiscountPercentMapper();
    }

    public DiscountDetailMapper provideCardBarcodeRenderer() {
        return new DiscountDetailMapper();
    }

    /**
     * CompanyMapper depends on ShopMapper, so a result of provideCardPreviewHelper must exist
     * before this can run.
     */
    public CompanyMapper provideCardPreview(ShopMapper helper) {
        return new CompanyMapper(helper);
    }

    public ShopMapper provideCardPreviewHelper() {
        return new ShopMapper();
    }
}
