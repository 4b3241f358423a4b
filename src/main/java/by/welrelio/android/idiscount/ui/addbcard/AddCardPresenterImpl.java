/*
 * Drives the add-card screen. It loads a card from the data source or falls back to a blank one,
 * creates or updates cards through RxJava streams tagged with the signed-in user's id, and turns a
 * picked image into a card through OCR. Each stream reports start, finish, result and failure to
 * the view through package-private callbacks; these are reached through small wrapper objects
 * passed into the chain, for example CreateSuccessAction, which calls onCreateStarted. A
 * successful create or update writes the card to the cache use case before the view opens it.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.content.Context;
import android.net.Uri;

import by.welrelio.android.idiscount.core.api.OcrApi;
import by.welrelio.android.idiscount.core.api.entity.request.BusinessCardCreateRequest;
import by.welrelio.android.idiscount.core.api.entity.response.ocr.OcrResponse;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.mapper.BusinessCardMapper;
import by.welrelio.android.idiscount.core.db.mapper.OcrResponseParser;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.core.repository.UserRepository;
import by.welrelio.android.idiscount.core.usecase.UseCase;
import by.welrelio.android.idiscount.core.usecase.command.SaveCardCommand;
import by.welrelio.android.idiscount.core.usecase.command.UpdateCardCommand;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.util.BarcodeUtils;

public class AddCardPresenterImpl extends BasePresenter<AddCardContract.AddCardView> implements AddCardContract.AddCardPresenter {
    private BusinessCardDataSource repository;
    private UseCase cache;
    private UserRepository session;
    private OcrApi ocrService;
    /**
     * Card last loaded or set; loadCard and setCard write it, but createCard and updateCard work
     * on their argument instead.
     */
    private BusinessCard card;

    public AddCardPresenterImpl(final UseCase cache,
                                final BusinessCardDataSource repository,
                                final UserRepository session,
                                final OcrApi ocrService) {
        this.repository = repository;
        this.cache = cache;
        this.session = session;
        this.ocrService = ocrService;
    }

    @Override
    public void loadCard(int id) {
        card = repository.findCard(id);
        // If findCard returns null, an empty BusinessCard is used instead, so showCard never
        // receives null.
        if (card == null) {
            card = new BusinessCard();
        }
        getView().showCard(card);
    }

    @Override public void setCard(BusinessCard card) {
        this.card = card;
    }

    @Override
    public void createCard(final BusinessCard businessCard) {
        // The request wraps the card passed in, and the session user's id is cast to int for the
        // data source call.
        final rx.Observable cardSource = repository
                .create(new BusinessCardCreateRequest(businessCard), (int) session.getUser().getId());
        // defaultObservableTransformer is applied first, then observableTransformer with
        // CreateSuccessAction, which calls onCreateStarted, and OnCreateFinishedAction; subscribe
        // routes the emitted card to onCreated and any error to onCreateError.
        cardSource.compose(defaultObservableTransformer())
                .compose(observableTransformer(CreateSuccessAction.create(this), OnCreateFinishedAction.create(this)))
                .subscribe(OnCreatedConsumer.create(this), OnCreateErrorConsumer.create(this));
    }

    /*package*/ void onCreateStarted() {
        getView().showCreatingProgress();
    }

    /*package*/ void onCreateFinished() {
        getView().hideProgress();
    }

    /*package*/ void onCreated(final BusinessCard card) {
        // A null card from the stream counts as a failure; otherwise the card is saved to the
        // cache first, and the view then opens it by its id narrowed to int.
        if (card != null) {
            cache.execute(new SaveCardCommand(card));
            getView().openCard(card.getId().intValue());
        } else {
            getView().showGenericError();
        }
    }

    /*package*/ void onCreateError(final Throwable throwable) {
        // isIoError separates I/O failures, which are shown as a network error, from every other
        // failure, which is shown as the generic error.
        if (isIoError(throwable)) {
            getView().showNetworkError();
        } else {
            getView().showGenericError();
        }
    }

    /**
     * Mirrors createCard, but calls update on the data source with the same request type and
     * routes to the update callbacks.
     */
    @Override
    public void updateCard(BusinessCard card) {
        final rx.Observable cardSource = repository
                .update(new BusinessCardCreateRequest(card), (int) session.getUser().getId());
        cardSource.compose(defaultObservableTransformer())
                .compose(observableTransformer(OnUpdateSuccessAction.create(this), OnUpdateFinishedAction.create(this)))
                .subscribe(OnUpdatedConsumer.create(this), OnUpdateErrorConsumer.create(this));
    }

    /*package*/ void onUpdateStarted() {
        getView().showUpdatingProgress();
    }

    /*package*/ void onUpdateFinished() {
        getView().hideProgress();
    }

    /*package*/ void onUpdated(final BusinessCard card) {
        if (card != null) {
            final UpdateCardCommand command = new UpdateCardCommand(card);
            // On this path the command gets setNew(false) before execute, whereas the create path
            // runs SaveCardCommand as it is.
            command.setNew(false);
            cache.execute(command);
            getView().openCard(card.getId().intValue());
        } else {
            getView().showGenericError();
        }
    }

    /*package*/ void onUpdateError(final Throwable throwable) {
        if (isIoError(throwable)) {
            getView().showNetworkError();
        } else {
            getView().showGenericError();
        }
    }

    // Reads the image as base64, runs OCR on it and turns the result into a card with the image attached.
    @Override public void scanImage(final Context context, final Uri image) {
        // The file is read as base64 twice: once here for OCR and again in attachImage. The
        // transformers sit after the OCR call and before parsing, with ScanStartedAction, which
        // calls onScanStarted, as the first action and ResolveViewTypeAction as the second. The
        // context reaches only ParseOcrResponseFunc, for the parser.
        BarcodeUtils.readFileAsBase64(image)
                .toObservable()
                .flatMap(RecognizeFunc.create(this))
                .compose(defaultObservableTransformer())
                .compose(observableTransformer(ScanStartedAction.create(this), ResolveViewTypeAction.create(this)))
                .map(ParseOcrResponseFunc.create(this, context))
                .map(CardFromOcrFunc.create(image))
                .flatMap(AttachImageFunc.create(image))
                .subscribe(OnScannedConsumer.create(this), OnScanErrorConsumer.create(this));
    }

    /*package*/ rx.Observable recognize(final String base64) {
        // Sends the base64 text as a data URI with a JPEG media type, together with the language
        // code "rus" and the OcrApi.ENABLED flag; the first argument is the API key.
        return ocrService.parseImage("YOUR_OCR_API_KEY",
                "data:image/jpeg;base64,".concat(base64),
                "rus", OcrApi.ENABLED);
    }

    /*package*/ void onScanStarted() {
        getView().showScanning();
    }

    /*package*/ void onScanFinished() {
        getView().hideProgress();
    }

    /*package*/ ScannedCardData parseOcrResponse(final Context context, final OcrResponse response) {
        return convertOcr(context, response);
    }

    /*package*/ static BusinessCard cardFromOcr(final Uri image, final ScannedCardData data) {
        // Builds the card from the parsed OCR data and stores the image URI as a string; a null
        // image throws a NullPointerException here.
        return BusinessCardMapper.fromScannedCard(data, image.toString());
    }

    /*package*/ static rx.Observable attachImage(final Uri image, final BusinessCard data) {
        // zip pairs the single card with the single base64 read, so one card carrying its first
        // image is emitted after the read completes; a failed read sends the error on to
        // onScanError.
        return rx.Observable.zip(rx.Observable.just(data), BarcodeUtils.readFileAsBase64(image).toObservable(), WithFirstImageFunc.getInstance());
    }

    /*package*/ void onScanned(final BusinessCard card) {
        // A null card means the pipeline produced nothing usable, so the view shows the generic
        // error.
        if (card != null) {
            getView().showCard(card);
        } else {
            getView().showGenericError();
        }
    }

    /*package*/ void onScanError(final Throwable throwable) {
        if (isIoError(throwable)) {
            getView().showNetworkError();
        } else {
            getView().showGenericError();
        }
    }

    private ScannedCardData convertOcr(final Context context, final OcrResponse data) {
        // A new parser is built for each response, and parse needs the context.
        return new OcrResponseParser(data).parse(context);
    }

    /*package*/ static BusinessCard withFirstImage(final BusinessCard card, final String base64Image) {
        // Mutates and returns the same instance, so the zipped stream emits the card that
        // cardFromOcr built.
        card.setFirstImageBase64(base64Image);
        return card;
    }
}
