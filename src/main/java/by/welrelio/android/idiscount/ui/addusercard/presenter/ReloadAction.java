/*
 * An action whose a() asks the given AddUserCardPresenter to hide its saved state. Instances come
 * only from create, because the constructor is private.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import f.c.a_2;

final class ReloadAction implements a_2 {

    private final AddUserCardPresenter screen;

    private ReloadAction(AddUserCardPresenter screen) {
        this.screen = screen;
    }

    public static a_2 create(AddUserCardPresenter screen) {
        return new ReloadAction(screen);
    }

    @Override
    public void a() {
        screen.hideSavedState();
    }
}
