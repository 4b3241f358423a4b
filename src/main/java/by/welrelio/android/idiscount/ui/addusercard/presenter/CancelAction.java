/*
 * An action whose call() asks the given AddUserCardPresenter to hide its progress. It is obtained
 * only through create, because the constructor is private.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import rx.functions.Action0;

final class CancelAction implements Action0 {

    private final AddUserCardPresenter screen;

    private CancelAction(AddUserCardPresenter screen) {
        this.screen = screen;
    }

    public static Action0 create(AddUserCardPresenter screen) {
        return new CancelAction(screen);
    }

    @Override
    public void call() {
        screen.hideProgress();
    }
}
