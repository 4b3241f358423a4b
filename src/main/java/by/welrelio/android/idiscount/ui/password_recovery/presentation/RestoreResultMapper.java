package by.welrelio.android.idiscount.ui.password_recovery.presentation;

import by.welrelio.android.idiscount.core.api.entity.response.RestoreResponse;

import f.c.d_2;

final class RestoreResultMapper implements d_2 {

    private final PasswordRecoveryModel model;

    private RestoreResultMapper(PasswordRecoveryModel model) {
        this.model = model;
    }

    public static d_2 create(PasswordRecoveryModel model) {
        return new RestoreResultMapper(model);
    }

    @Override
    public Object a(Object obj) {
        return model.toRestoreResult((RestoreResponse) obj);
    }
}
