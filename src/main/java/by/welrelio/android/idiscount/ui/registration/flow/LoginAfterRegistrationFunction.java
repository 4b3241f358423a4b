package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.core.api.entity.response.RegistrationResponse;

import f.c.d_2;

final class LoginAfterRegistrationFunction implements d_2 {

    private final RegistrationUseCase useCase;
    private final String email;
    private final String password;

    private LoginAfterRegistrationFunction(RegistrationUseCase useCase, String email, String password) {
        this.useCase = useCase;
        this.email = email;
        this.password = password;
    }

    public static d_2 create(RegistrationUseCase useCase, String email, String password) {
        return new LoginAfterRegistrationFunction(useCase, email, password);
    }

    @Override
    public Object a(Object response) {
        return useCase.loginAfterRegistration(email, password, (RegistrationResponse) response);
    }
}
