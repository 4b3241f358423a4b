package by.welrelio.android.idiscount.ui.password_recovery.model;

/**
 * Result of restore password operation for presentation module.
 */
public enum RestoreResult {
    TO_EMAIL, TO_PHONE, USER_NOT_FOUND
}
