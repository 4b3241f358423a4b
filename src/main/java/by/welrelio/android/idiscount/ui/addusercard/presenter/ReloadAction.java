/*
 * An action whose call() asks the given AddUserCardPresenter to hide its saved state. Instances come
 * only from create, because the constructor is private.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import rx.functions.Action0;

final class ReloadAction implements Action0 {

    private final AddUserCardPresenter screen;

    private ReloadAction(AddUserCardPresenter screen) {
        this.screen = screen;
    }

    public static Action0 create(AddUserCardPresenter screen) {
        return new ReloadAction(screen);
    }

    @Override
    public void call() {
        screen.hideSavedState();
    }
}
