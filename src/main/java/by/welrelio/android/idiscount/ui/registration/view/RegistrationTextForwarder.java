/*
 * Acts as an RxJava Func1 that maps each text value to the Boolean from the activity's checkEmail,
 * so a stream of typed text becomes a stream of validity flags.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import rx.functions.Func1;

final class RegistrationTextForwarder implements Func1<CharSequence, Boolean> {

    private final RegistrationActivity activity;

    private RegistrationTextForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static Func1<CharSequence, Boolean> create(RegistrationActivity activity) {
        return new RegistrationTextForwarder(activity);
    }

    @Override
    public Boolean call(CharSequence charSequence) {
        return this.activity.checkEmail(charSequence);
    }
}
