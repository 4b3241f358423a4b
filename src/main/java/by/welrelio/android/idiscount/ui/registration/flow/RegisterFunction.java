/*
 * Holds the six registration fields so that, once the email check inside register completes,
 * flatMap can pass the check response to registerAfterEmailCheck together with them. It only binds
 * arguments. The use case decides whether to register or to report a taken email.
 */
package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.core.api.entity.response.CheckEmailResponse;

import rx.functions.Func1;

final class RegisterFunction implements Func1 {

    private final RegistrationUseCase useCase;

    private final String name;
    private final String surname;
    private final String email;
    private final String password;
    private final String phone;

    private RegisterFunction(RegistrationUseCase useCase, String name, String surname, String email, String password, String phone) {
        this.useCase = useCase;
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.password = password;
        this.phone = phone;
    }

    public static Func1 create(RegistrationUseCase useCase, String name, String surname, String email, String password, String phone) {
        return new RegisterFunction(useCase, name, surname, email, password, phone);
    }

    @Override
    public Object call(Object response) {
        // The response must be a CheckEmailResponse, because this step runs on the result of
        // checkEmail.
        return useCase.registerAfterEmailCheck(name, surname, email, password, phone, (CheckEmailResponse) response);
    }
}
