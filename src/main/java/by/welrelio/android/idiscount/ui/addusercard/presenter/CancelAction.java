/*
 * An action whose a() asks the given AddUserCardPresenter to hide its progress. It is obtained
 * only through create, because the constructor is private.
 */
package by.welrelio.android.idiscount.ui.addusercard.presenter;

import f.c.a_2;

final class CancelAction implements a_2 {

    private final AddUserCardPresenter screen;

    private CancelAction(AddUserCardPresenter screen) {
        this.screen = screen;
    }

    public static a_2 create(AddUserCardPresenter screen) {
        return new CancelAction(screen);
    }

    @Override
    public void a() {
        screen.hideProgress();
    }
}
