/*
 * Adapts MainInteractor.clearAll into the Completable source used by clearCache. Nothing is
 * cleared when the Completable is built, only on subscription, and each subscription runs clearAll
 * again, which reports completion or the thrown error.
 */
package by.welrelio.android.idiscount.ui.main.presenter;

import rx.Completable;
import rx.CompletableSubscriber;

final class ClearAllAction implements Completable.OnSubscribe {

    private final MainInteractor interactor;

    private ClearAllAction(MainInteractor interactor) {

        this.interactor = interactor;
    }

    public static Completable.OnSubscribe create(MainInteractor interactor) {

        return new ClearAllAction(interactor);
    }

    @Override
    public void call(CompletableSubscriber subscriberObject) {

        interactor.clearAll(subscriberObject);
    }
}
