/*
 * Drives the main screen's MainView. resolveViewType sets up the pager and starts the profile and
 * counter loads, plus the pending business card state when preferences hold one. reloadCards and
 * reloadCounters repeat single loads. Every load goes through defaultSingleTransformer and is
 * registered with addSubscription, and results reach the view through the inner observers, each of
 * which answers onRetry by showing a load error. Click handlers log a named event, then ask the
 * view to navigate.
 */
package by.welrelio.android.idiscount.ui.main.presenter;

import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.main.model.IdEnabledPair;
import by.welrelio.android.idiscount.ui.main.model.UserProfileMainModel;
import by.welrelio.android.idiscount.ui.main.view.MainView;

import rx.Scheduler;

import java.util.List;

/**
 * Logic and lifecycle operator of the Main screen
 */
public class MainPresenter extends BasePresenter<MainView> {


    private MainInteractor interactor;


    /**
     * Constructs presenter with needed dependencies
     *
     * @param appComponent Dagger component
     * @param interactor main logic
     * @param ioScheduler IO thread scheduler
     * @param uiScheduler UI thread scheduler
     */
    public MainPresenter(AppComponent appComponent, MainInteractor interactor,
                         Scheduler ioScheduler, Scheduler uiScheduler) {

        super(appComponent, ioScheduler, uiScheduler);
        this.interactor = interactor;
    }

    /**
     * Resolves which components need to show
     */
    public void resolveViewType() {

        getView().setupViewPager();

        addSubscription(interactor.loadCards()
                .compose(defaultSingleTransformer())
                .subscribe(new CardsObserver()));

        addSubscription(interactor.loadCounters()
                .compose(defaultSingleTransformer())
                .subscribe(new CountersObserver()));

        // loadMainState clears the pending business card from preferences right after reading it,
        // so this check decides whether there is any state to restore.
        if (interactor.hasBusinessCards()) {
            addSubscription(interactor.loadMainState()
                    .compose(defaultSingleTransformer())
                    .subscribe(new StateObserver()));
        }
    }

    /**
     * Loads card and coupons counters
     */
    public void reloadCounters() {

        addSubscription(interactor.loadCounters()
                .compose(defaultSingleTransformer())
                .subscribe(new CountersObserver()));
    }

    /**
     * Opens user profile screen
     */
    public void onProfileClick() {

        errorHandler.logEvent("main_screen_click_profile");
        getView().openProfile();
    }

    /**
     * Opens add card screen
     */
    public void onAddCardClick() {

        errorHandler.logEvent("main_screen_click_add_card");
        getView().openAddCard();
    }

    /**
     * Opens add business card screen
     */
    public void onAddBusinessCardClick() {

        errorHandler.logEvent("main_screen_click_add_business_card");
        getView().openAddBusinessCard();
    }

    /**
     * Opens help screen
     */
    public void onHelpClick() {

        errorHandler.logEvent("main_screen_click_help");
        getView().openInfo();
    }

    /**
     * Opens business screen
     */
    public void onForBusinessClick() {

        errorHandler.logEvent("main_screen_click_for_business");
        getView().openForBiz();
    }

    /**
     * Closes app and clean all user data
     */
    public void onExitClick() {

        errorHandler.logEvent("main_screen_click_exit");
        getView().openAuthorization();

        // The view is sent to authorization before clearing starts. The Completable then runs
        // clearAll, which wipes login, token, profile, cards, coupons and business cards, and it
        // is subscribed here with no callbacks.
        interactor.clearCache()
                .compose(defaultCompletableTransformer())
                .subscribe();
    }

    /**
     * Repeats only the profile load from resolveViewType, without touching the pager, the counters
     * or the business card state.
     */
    public void reloadCards() {

        addSubscription(interactor.loadCards()
                .compose(defaultSingleTransformer())
                .subscribe(new CardsObserver()));
    }

    /**
     * Swipe refresh listener operator
     */
    public void onScanQrCodeClick() {

        // Unlike the other click handlers, this one logs no event before the scanner opens.
        getView().openQrScanner();
    }

    private class CardsObserver extends ErrorRetrySubscriber<UserProfileMainModel> {

        @Override
        public void onRetry() {

            getView().showLoadError();
        }

        @Override
        public void onNext(UserProfileMainModel model) {

            getView().showProfile(model);

            // The avatar is requested only when the model reports an image; otherwise only the
            // profile data is shown.
            if (model.hasImage()) {

                getView().loadAvatar(model.getImageUrl());
            }
        }
    }

    private class CountersObserver extends ErrorRetrySubscriber<List<Integer>> {

        @Override
        public void onRetry() {

            getView().showLoadError();
        }

        @Override
        public void onNext(List<Integer> counters) {

            // Index 0 holds club plus user cards and index 1 holds coupons, as built by
            // combineCounters, so with 2 club cards, 3 user cards and 4 coupons the view receives
            // 5 and 4.
            getView().showCounters(counters.get(0), counters.get(1));
        }
    }

    private class StateObserver extends ErrorRetrySubscriber<IdEnabledPair> {

        @Override
        public void onRetry() {

            getView().showLoadError();
        }

        @Override
        public void onNext(IdEnabledPair pair) {

            if (pair != null) {

                // Reopens the business card by its stored id. The enabled flag comes from
                // isNewBusinessCardAlreadyExists, so the extra message appears only when that card
                // already existed.
                getView().openBusinessCard(pair.getId());

                if (pair.isEnabled()) {

                    getView().showAlreadyExistsMessage();
                }
            }
        }
    }
}
