package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.core.api.entity.response.LoginResponse;

import f.c.b_2;

final class SaveSessionAction implements b_2 {

    private final RegistrationUseCase useCase;
    private final String email;

    private SaveSessionAction(RegistrationUseCase useCase, String email) {
        this.useCase = useCase;
        this.email = email;
    }

    public static b_2 create(RegistrationUseCase useCase, String email) {
        return new SaveSessionAction(useCase, email);
    }

    @Override
    public void a(Object o) {
        useCase.saveSession(email, (LoginResponse) o);
    }
}
