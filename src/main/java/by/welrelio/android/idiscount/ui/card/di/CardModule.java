package by.welrelio.android.idiscount.ui.card.di;

import android.content.Context;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.store.StoreDataSource;
import by.welrelio.android.idiscount.session.Session;
import by.welrelio.android.idiscount.ui.card.presentation.CardInteractor;
import by.welrelio.android.idiscount.ui.card.details.CardPresenter;
import by.welrelio.android.idiscount.ui.card.view.renderer.CardRenderer;
import by.welrelio.android.idiscount.ui.card.view.renderer.adapter.CardAdapter;
import by.welrelio.android.idiscount.ui.card.view.renderer.barcode.CardBarcodeRenderer;
import by.welrelio.android.idiscount.ui.card.view.renderer.preview.CardPreview;
import by.welrelio.android.idiscount.ui.card.view.renderer.preview.helper.CardPreviewHelper;
import by.welrelio.android.idiscount.ui.card.view.renderer.title.CardTitleFormatter;
import f.h_2;

public class CardModule {

    public CardPresenter provideCardPresenter(Session session,
                                              CardInteractor interactor,
                                              h_2 ioScheduler,
                                              h_2 uiScheduler) {
        return new CardPresenter(session, interactor, ioScheduler, uiScheduler);
    }

    public CardInteractor provideCardInteractor(CardDataSource cardDataSource,
                                                StoreDataSource storeDataSource,
                                                CardRenderer renderer) {
        return new CardInteractor(cardDataSource, storeDataSource, renderer);
    }

    public CardRenderer provideCardRenderer(CardAdapter adapter,
                                            CardTitleFormatter titleFormatter,
                                            CardBarcodeRenderer barcodeRenderer,
                                            CardPreview preview) {
        return new CardRenderer(adapter,
                                titleFormatter,
                                barcodeRenderer,
                                preview);
    }

    public CardAdapter provideCardAdapter(Context context) {
        return new CardAdapter(context);
    }

    public CardTitleFormatter provideCardTitleFormatter() {
        return new CardTitleFormatter();
    }

    public CardBarcodeRenderer provideCardBarcodeRenderer() {
        return new CardBarcodeRenderer();
    }

    public CardPreview provideCardPreview(CardPreviewHelper helper) {
        return new CardPreview(helper);
    }

    public CardPreviewHelper provideCardPreviewHelper() {
        return new CardPreviewHelper();
    }
}
