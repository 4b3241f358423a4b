/*
 * Lets onErrorResumeNext swap any failure in the register chain for the Single that the use case's
 * toError builds, so subscribers receive a result value instead of an error.
 */
package by.welrelio.android.idiscount.ui.registration.flow;

import rx.functions.Func1;

final class ErrorFunction implements Func1 {

    private final RegistrationUseCase useCase;

    private ErrorFunction(RegistrationUseCase useCase) {
        this.useCase = useCase;
    }

    public static Func1 create(RegistrationUseCase useCase) {
        return new ErrorFunction(useCase);
    }

    @Override
    public Object call(Object throwable) {
        return useCase.toError((Throwable) throwable);
    }
}
