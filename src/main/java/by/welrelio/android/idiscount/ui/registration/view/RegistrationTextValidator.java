/*
 * Acts as an RxJava Func1 that maps each text value to the Boolean from the activity's
 * checkSecondName, turning a text stream into a stream of validity flags.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import rx.functions.Func1;

final class RegistrationTextValidator implements Func1<CharSequence, Boolean> {

    private final RegistrationActivity activity;

    private RegistrationTextValidator(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static Func1<CharSequence, Boolean> create(RegistrationActivity activity) {
        return new RegistrationTextValidator(activity);
    }

    @Override
    public Boolean call(CharSequence charSequence) {
        return activity.checkSecondName(charSequence);
    }
}
