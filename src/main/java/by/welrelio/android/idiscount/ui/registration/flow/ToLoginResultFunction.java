package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.core.api.entity.response.LoginResponse;

import f.c.d_2;

final class ToLoginResultFunction implements d_2 {

    private static final ToLoginResultFunction INSTANCE = new ToLoginResultFunction();

    private ToLoginResultFunction() {}

    public static d_2 create() {
        return INSTANCE;
    }

    @Override
    public Object a(Object response) {
        return RegistrationUseCase.toLoginResult((LoginResponse) response);
    }
}
