package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.core.api.entity.response.CheckEmailResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CheckPhoneResponse;

import f.c.e_2;

final class CombineCheckFunction implements e_2 {

    private final RegistrationUseCase useCase;

    private CombineCheckFunction(RegistrationUseCase useCase) {
        this.useCase = useCase;
    }

    public static e_2 create(RegistrationUseCase useCase) {
        return new CombineCheckFunction(useCase);
    }

    @Override
    public Object a(Object checkEmail, Object checkPhone) {
        return useCase.combineCheckResults((CheckEmailResponse) checkEmail, (CheckPhoneResponse) checkPhone);
    }
}
