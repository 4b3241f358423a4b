/*
 * Deprecated set of request outcome codes, kept from code shrinking.
 */
package by.welrelio.android.idiscount.core.service.entity;

import android.support.annotation.Keep;

@Deprecated
@Keep
public enum RequestStatus {
    TASK_OK,
    TASK_ERROR,
    TASK_INVALID_TOKEN,
    TASK_UNAUTHORIZED
}
