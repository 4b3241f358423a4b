package by.welrelio.android.idiscount.ui.registration.flow;

import f.c.d_2;

final class ErrorFunction implements d_2 {

    private final RegistrationUseCase useCase;

    private ErrorFunction(RegistrationUseCase useCase) {
        this.useCase = useCase;
    }

    public static d_2 create(RegistrationUseCase useCase) {
        return new ErrorFunction(useCase);
    }

    @Override
    public Object a(Object throwable) {
        return useCase.toError((Throwable) throwable);
    }
}
