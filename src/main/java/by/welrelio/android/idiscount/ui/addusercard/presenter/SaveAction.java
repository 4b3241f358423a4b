/*
 * An action whose call() tells the given AddUserCardPresenter to show its saved state. It is built
 * only through create, since the constructor is private.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import rx.functions.Action0;

final class SaveAction implements Action0 {

    private final AddUserCardPresenter screen;

    private SaveAction(AddUserCardPresenter presenter) {
        this.screen = presenter;
    }

    public static Action0 create(AddUserCardPresenter presenter) {
        return new SaveAction(presenter);
    }

    @Override
    public void call() {
        screen.showSaved();
    }
}
