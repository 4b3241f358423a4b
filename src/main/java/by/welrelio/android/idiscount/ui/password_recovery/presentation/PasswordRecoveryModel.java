package by.welrelio.android.idiscount.ui.password_recovery.presentation;

import by.welrelio.android.idiscount.core.api.entity.response.RestoreResponse;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.ui.password_recovery.model.RestoreResult;

import rx.Single;

/**
 * Model with business logic level for password recovery.
 */
public class PasswordRecoveryModel {

    private final AuthRemoteSource repository;

    public PasswordRecoveryModel(AuthRemoteSource repository) {
        this.repository = repository;
    }

    /**
     * Restore password operation
     *
     * @param email - user's email
     * @param phone - user's phone
     * @return observable that emits the restore result object
     * @see RestoreResult
     */
    public Single<RestoreResult> restorePassword(String email, String phone) {
        Single<RestoreResponse> restore = repository.restore(email, phone);
        return restore.map(RestoreResultMapper.create(this));
    }

    /**
     * Transforms REST response object into {@link RestoreResult}
     * for presentation level.
     * @param response - raw response from REST API
     * @return {@link RestoreResult}
     * @see RestoreResponse
     */

    final RestoreResult toRestoreResult(RestoreResponse response) {
        return response.isUserNotFound() ?
                RestoreResult.USER_NOT_FOUND : response.isToEmail() ?
                RestoreResult.TO_EMAIL : response.isToPhone() ?
                RestoreResult.TO_PHONE : RestoreResult.USER_NOT_FOUND;
    }
}
