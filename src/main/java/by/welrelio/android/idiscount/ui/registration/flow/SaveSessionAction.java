/*
 * Side-effect step for doOnSuccess in registerAfterEmailCheck. It receives the login response and
 * passes it, together with the registration email, to saveSession, which writes the login and
 * token to preferences. The emitted value passes on unchanged.
 */
package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.core.api.entity.response.LoginResponse;

import rx.functions.Action1;

final class SaveSessionAction implements Action1 {

    private final RegistrationUseCase useCase;
    private final String email;

    private SaveSessionAction(RegistrationUseCase useCase, String email) {
        this.useCase = useCase;
        this.email = email;
    }

    public static Action1 create(RegistrationUseCase useCase, String email) {
        return new SaveSessionAction(useCase, email);
    }

    @Override
    public void call(Object o) {
        useCase.saveSession(email, (LoginResponse) o);
    }
}
