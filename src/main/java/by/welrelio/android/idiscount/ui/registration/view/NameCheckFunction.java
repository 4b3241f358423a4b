/*
 * Adapts RegistrationActivity.checkName to RxJava's untyped Func1 so the name field's text-change
 * stream maps to a validity Boolean; each input must be a CharSequence or the cast throws
 * ClassCastException.
 */
package by.welrelio.android.idiscount.ui.registration.view;

final class NameCheckFunction implements rx.functions.Func1 {
    private final RegistrationActivity activity;

    private NameCheckFunction(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(RegistrationActivity activity) {
        return new NameCheckFunction(activity);
    }

    @Override
    public Object call(Object value) {
        return activity.checkName((CharSequence) value);
    }
}
