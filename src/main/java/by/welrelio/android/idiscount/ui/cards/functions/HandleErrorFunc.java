/*
 * Error fallback for the refresh stream: onErrorResumeNext hands it the failure, and it calls the
 * interactor's handleError, which passes that failure with a new EmptyResult to the inherited
 * toResult.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Func1;
import rx.Single;

final class HandleErrorFunc implements Func1<Throwable, Single> {

  private final CardsInteractor interactor;

  private HandleErrorFunc(CardsInteractor interactor) {
    this.interactor = interactor;
  }

  public static Func1<Throwable, Single> create(CardsInteractor interactor) {
    return new HandleErrorFunc(interactor);
  }

  @Override
  public Single call(Throwable throwable) {
    return interactor.handleError(throwable);
  }
}
