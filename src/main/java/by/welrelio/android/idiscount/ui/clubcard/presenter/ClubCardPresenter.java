/*
 * Drives the club card screen: it loads or refreshes a card through ClubCardLoader, applies the
 * base presenter's transformers, and forwards outcomes to ClubCardView. Every subscription is
 * registered with addSubscription. A refresh differs from the first load: errors arrive as an
 * ErrorCardResult shown as a network error, and the refreshing indicator is hidden when the stream
 * ends. Clicks are logged through errorHandler before the view is asked to navigate.
 */
package by.welrelio.android.idiscount.ui.clubcard.presenter;

import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.clubcard.model.ClubCardData;
import by.welrelio.android.idiscount.ui.clubcard.view.ClubCardView;

import rx.Scheduler;
import rx.Subscription;

public class ClubCardPresenter extends BasePresenter<ClubCardView> {

    private final ClubCardLoader loader;

    public ClubCardPresenter(AppComponent component,
                             ClubCardLoader loader,
                             Scheduler ioScheduler,
                             Scheduler uiScheduler) {
        super(component, ioScheduler, uiScheduler);
        this.loader = loader;
    }

    public void loadClubCard(long id) {
        // toSingle expects exactly one card. An empty source, or one that emits several cards,
        // becomes an error for CardObserver.
        Subscription subscription = loader.loadCard(id)
                .toSingle()
                .compose(this.<ClubCardData>defaultSingleTransformer())
                .subscribe(new CardObserver());
        addSubscription(subscription);
    }

    public void refreshClubCard(long id) {
        errorHandler.logEvent("club_card_screen_refresh");

        // handleResult runs before ResultObserver sees the same item, so a successful refresh
        // shows the success notice before the card. An ErrorCardResult skips the notice and is
        // shown as a network error. doAfterTerminate hides the refreshing indicator after the
        // stream ends, whether with a result or with an error.
        Subscription subscription = loader.loadCardResult(id)
                .compose(this.<ClubCardLoader.CardResult>defaultObservableTransformer())
                .doOnNext(result -> handleResult(result))
                .doAfterTerminate(() -> hideProgress())
                .toSingle().subscribe(new ResultObserver());
        addSubscription(subscription);
    }

    private void handleResult(ClubCardLoader.CardResult result) {
        if (result instanceof ClubCardLoader.LoadedCardResult) {
            getView().showUpdateSuccess();
        }
    }

    final void hideProgress() {
        getView().hideRefreshing();
    }

    public void onFilterClick() {
        errorHandler.logEvent("club_card_screen_filter");
        getView().openFilter();
    }

    public void onBarcodeClick(String barcode) {
        errorHandler.logEvent("club_card_screen_click_barcode");
        getView().openBarcodeScreen(barcode);
    }

    public void changePartnerFavourite(ClubCardData.ClubPartnerItem item,
                                  boolean favorite) {
        // The item is updated in memory first, so the shown list reflects the change at once. The
        // stored favorite is then written through the loader by discount id.
        item.setFavorite(favorite);
        loader.setFavorite(item.getId(), favorite);
    }

    /**
     * Picks the view call by result type. A CardResult subtype other than the two checked here is
     * ignored.
     */
    private class ResultObserver extends ErrorRetrySubscriber<ClubCardLoader.CardResult> {
        @Override
        public void onRetry() {
            getView().showGeneralError();
        }

        @Override
        public void onNext(ClubCardLoader.CardResult result) {
            if (result instanceof ClubCardLoader.LoadedCardResult) {
                getView().showClubCard(((ClubCardLoader.LoadedCardResult) result).getCard());
            } else if (result instanceof ClubCardLoader.ErrorCardResult) {
                getView().showNetworkError();
            }
        }
    }

    /**
     * Used by the first load, which shows the card directly and displays no success notice.
     */
    private class CardObserver extends ErrorRetrySubscriber<ClubCardData> {
        @Override
        public void onRetry() {
            getView().showGeneralError();
        }

        @Override
        public void onNext(ClubCardData result) {
            getView().showClubCard(result);
        }
    }
}
