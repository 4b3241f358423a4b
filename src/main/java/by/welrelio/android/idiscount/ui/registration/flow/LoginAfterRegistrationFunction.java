/*
 * Continues the registration chain into a login. flatMap hands it the registration response, and
 * it asks the use case for a login Single using the email and password captured when the chain was
 * built. The response is passed along, but loginAfterRegistration does not read it.
 */
package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.core.api.entity.response.RegistrationResponse;

import rx.functions.Func1;

final class LoginAfterRegistrationFunction implements Func1 {

    private final RegistrationUseCase useCase;
    private final String email;
    private final String password;

    private LoginAfterRegistrationFunction(RegistrationUseCase useCase, String email, String password) {
        this.useCase = useCase;
        this.email = email;
        this.password = password;
    }

    public static Func1 create(RegistrationUseCase useCase, String email, String password) {
        return new LoginAfterRegistrationFunction(useCase, email, password);
    }

    @Override
    public Object call(Object response) {
        return useCase.loginAfterRegistration(email, password, (RegistrationResponse) response);
    }
}
