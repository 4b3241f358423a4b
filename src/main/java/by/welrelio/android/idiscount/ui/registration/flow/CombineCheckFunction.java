/*
 * Wraps combineCheckResults as an RxJava Func2 so that Single.zip can merge the email and phone
 * check responses into one availability result.
 */
package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.core.api.entity.response.CheckEmailResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CheckPhoneResponse;

import rx.functions.Func2;

final class CombineCheckFunction implements Func2 {

    private final RegistrationUseCase useCase;

    private CombineCheckFunction(RegistrationUseCase useCase) {
        this.useCase = useCase;
    }

    public static Func2 create(RegistrationUseCase useCase) {
        return new CombineCheckFunction(useCase);
    }

    @Override
    public Object call(Object checkEmail, Object checkPhone) {
        // The casts rely on the zip order in checkAvailability, with the email source first and
        // the phone source second.
        return useCase.combineCheckResults((CheckEmailResponse) checkEmail, (CheckPhoneResponse) checkPhone);
    }
}
