/*
 * flatMap step for loadCurrentCard that turns each pushed card id into the interactor's
 * loadCardById stream, the discount fetch for that id.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Func1;

final class LoadCardFunc implements Func1<Long, Object> {

  private final CardsInteractor interactor;

  private LoadCardFunc(CardsInteractor interactor) {
    this.interactor = interactor;
  }

  public static Func1<Long, Object> create(CardsInteractor interactor) {
    return new LoadCardFunc(interactor);
  }

  @Override
  public Object call(Long id) {
    return interactor.loadCardById(id);
  }
}
