/*
 * Runs the splash screen's three entry points: a plain start, a card link and a login link. Each
 * one zips a fixed 1000 ms timer with an auth check or a login. The screen therefore stays up at
 * least that long, and navigation waits for both. Results pass through BasePresenter's
 * defaultSingleTransformer into ResultSubscriber, which picks the main or authorization screen.
 */
package by.welrelio.android.idiscount.ui.splash.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.splash.view.SplashNavigator;

import rx.Scheduler;
import rx.Single;

public class SplashViewPresenter extends BasePresenter<SplashNavigator> {

    private final SplashPresenter interactor;

    public SplashViewPresenter(AppComponent errorHandler, SplashPresenter splashPresenter,
            Scheduler mainScheduler, Scheduler ioScheduler) {
        super(errorHandler, mainScheduler, ioScheduler);
        this.interactor = splashPresenter;
    }

    // The delay only keeps the splash screen visible; the auth result decides the next screen.
    static SplashPresenter.AuthOutcome selectSplashResult(Long delay,
            SplashPresenter.AuthOutcome authResult) {
        return authResult;
    }

    /**
     * Example: if the check finishes at 300 ms, the result is emitted at the 1000 ms timer; if it
     * takes 2500 ms, it is emitted at 2500 ms.
     */
    public void resolveViewType() {
        addSubscription(
                Single.zip(interactor.delay(1000), interactor.checkLoginState(),
                        SplashViewPresenter::selectSplashResult)
                        .compose(defaultSingleTransformer())
                        .subscribe(new ResultSubscriber()));
    }

    /**
     * The link is saved before the check starts, so checkLoginState finds it and resolves it
     * before loading data.
     */
    public void loadCardLink(String link) {
        errorHandler.logEvent("splash_screen_card_dynamic_link");
        addSubscription(
                interactor.saveDeepLink(link)
                        .flatMap(this::loadAfterLink)
                        .compose(defaultSingleTransformer())
                        .subscribe(new ResultSubscriber()));
    }

    /**
     * The stored flag is ignored; it only orders the save before the check.
     */
    private Single loadAfterLink(Boolean stored) {
        return Single.zip(interactor.delay(1000), interactor.checkLoginState(),
                SplashViewPresenter::selectDynamicLinkResult);
    }

    static SplashPresenter.AuthOutcome selectDynamicLinkResult(Long delay,
            SplashPresenter.AuthOutcome authResult) {
        return authResult;
    }

    /**
     * The login result decides navigation just as a plain check does, but login errors reach the
     * subscriber without the outcome mapping.
     */
    public void loadLoginLink(String code) {
        errorHandler.logEvent("splash_screen_login_dynamic_link");
        addSubscription(
                Single.zip(interactor.delay(1000), interactor.loginWithCode(code),
                        SplashViewPresenter::selectLoginResult)
                        .compose(defaultSingleTransformer())
                        .subscribe(new ResultSubscriber()));
    }

    static SplashPresenter.AuthOutcome selectLoginResult(Long delay,
            SplashPresenter.AuthOutcome authResult) {
        return authResult;
    }

    /**
     * Maps each outcome to a navigator call on the view.
     */
    private class ResultSubscriber extends ErrorRetrySubscriber<SplashPresenter.AuthOutcome> {

        @Override
        public void onNext(SplashPresenter.AuthOutcome outcome) {
            switch (outcome) {
                case OK:
                    getView().openMainScreen();
                    break;
                case UNAUTHORIZED:
                    getView().openAuthorizationScreen();
                    break;
                // Both current constants are handled above, so this branch is reached only if
                // AuthOutcome gains a value.
                default:
                    break;
            }
        }

        @Override
        public void onRetry() {
            // When the inherited retry path fires, the user is sent to the main screen, not to
            // authorization.
            getView().openMainScreen();
        }
    }
}
