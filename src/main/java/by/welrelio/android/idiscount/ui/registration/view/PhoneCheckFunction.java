/*
 * Raw rx Func1 that casts its input to CharSequence and returns RegistrationActivity.checkPhone's
 * result.
 */
package by.welrelio.android.idiscount.ui.registration.view;

final class PhoneCheckFunction implements rx.functions.Func1 {
    private final RegistrationActivity activity;

    private PhoneCheckFunction(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(RegistrationActivity activity) {
        return new PhoneCheckFunction(activity);
    }

    @Override
    public Object call(Object value) {
        return activity.checkPhone((CharSequence) value);
    }
}
