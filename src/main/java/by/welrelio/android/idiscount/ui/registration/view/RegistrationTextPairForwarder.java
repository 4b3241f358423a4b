package by.welrelio.android.idiscount.ui.registration.view;

import f.c.e_2;

final class RegistrationTextPairForwarder implements e_2<CharSequence, CharSequence, Boolean> {

    private final RegistrationActivity activity;

    private RegistrationTextPairForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static e_2<CharSequence, CharSequence, Boolean> create(RegistrationActivity activity) {
        return new RegistrationTextPairForwarder(activity);
    }

    @Override
    public Boolean a(CharSequence charSequence, CharSequence charSequence2) {
        return activity.checkPasswords(charSequence, charSequence2);
    }
}
