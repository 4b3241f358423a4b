/*
 * Maps a successful login response to RegisterResult.OK through toLoginResult. The class holds no
 * fields, so create hands out one shared instance.
 */
package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.core.api.entity.response.LoginResponse;

import rx.functions.Func1;

final class ToLoginResultFunction implements Func1 {

    private static final ToLoginResultFunction INSTANCE = new ToLoginResultFunction();

    private ToLoginResultFunction() {}

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        return RegistrationUseCase.toLoginResult((LoginResponse) response);
    }
}
