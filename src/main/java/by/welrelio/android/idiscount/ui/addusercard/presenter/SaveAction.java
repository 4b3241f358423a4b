/*
 * An action whose a() tells the given AddUserCardPresenter to show its saved state. It is built
 * only through create, since the constructor is private.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import f.c.a_2;

final class SaveAction implements a_2 {

    private final AddUserCardPresenter screen;

    private SaveAction(AddUserCardPresenter presenter) {
        this.screen = presenter;
    }

    public static a_2 create(AddUserCardPresenter presenter) {
        return new SaveAction(presenter);
    }

    @Override
    public void a() {
        screen.showSaved();
    }
}
