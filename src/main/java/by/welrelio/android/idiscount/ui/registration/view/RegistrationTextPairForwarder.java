/*
 * Acts as an RxJava Func2 that takes two text values together and returns the activity's
 * checkPasswords result for them. The order is kept, so the first argument here is passed first.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import rx.functions.Func2;

final class RegistrationTextPairForwarder implements Func2<CharSequence, CharSequence, Boolean> {

    private final RegistrationActivity activity;

    private RegistrationTextPairForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static Func2<CharSequence, CharSequence, Boolean> create(RegistrationActivity activity) {
        return new RegistrationTextPairForwarder(activity);
    }

    @Override
    public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
        return activity.checkPasswords(charSequence, charSequence2);
    }
}
