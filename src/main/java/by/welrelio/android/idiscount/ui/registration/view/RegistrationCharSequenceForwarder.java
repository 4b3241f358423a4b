package by.welrelio.android.idiscount.ui.registration.view;

import f.c.d_2;

final class RegistrationCharSequenceForwarder implements d_2<CharSequence, Boolean> {

    private final RegistrationActivity activity;

    private RegistrationCharSequenceForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static d_2<CharSequence, Boolean> create(RegistrationActivity activity) {
        return new RegistrationCharSequenceForwarder(activity);
    }

    @Override
    public Boolean a(CharSequence charSequence) {
        return activity.checkName(charSequence);
    }
}
