/*
 * Acts as an RxJava Func1 that maps each text value to the Boolean returned by the activity's
 * checkName, so a stream of typed text becomes a stream of validity flags.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import rx.functions.Func1;

final class RegistrationCharSequenceForwarder implements Func1<CharSequence, Boolean> {

    private final RegistrationActivity activity;

    private RegistrationCharSequenceForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static Func1<CharSequence, Boolean> create(RegistrationActivity activity) {
        return new RegistrationCharSequenceForwarder(activity);
    }

    @Override
    public Boolean call(CharSequence charSequence) {
        return activity.checkName(charSequence);
    }
}
