/*
 * Adapts the model's toRestoreResult to an RxJava Func1, so restorePassword can map each
 * RestoreResponse to a RestoreResult. call casts its argument, so anything other than a
 * RestoreResponse fails with a ClassCastException.
 */
package by.welrelio.android.idiscount.ui.password_recovery.presentation;

import by.welrelio.android.idiscount.core.api.entity.response.RestoreResponse;

import rx.functions.Func1;

final class RestoreResultMapper implements Func1 {

    private final PasswordRecoveryModel model;

    private RestoreResultMapper(PasswordRecoveryModel model) {
        this.model = model;
    }

    public static Func1 create(PasswordRecoveryModel model) {
        return new RestoreResultMapper(model);
    }

    @Override
    public Object call(Object obj) {
        return model.toRestoreResult((RestoreResponse) obj);
    }
}
