package by.welrelio.android.idiscount.ui.registration.view;

import f.c.d_2;

final class RegistrationTextForwarder implements d_2<CharSequence, Boolean> {

    private final RegistrationActivity activity;

    private RegistrationTextForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static d_2<CharSequence, Boolean> create(RegistrationActivity activity) {
        return new RegistrationTextForwarder(activity);
    }

    @Override
    public Boolean a(CharSequence charSequence) {
        return this.activity.checkEmail(charSequence);
    }
}
