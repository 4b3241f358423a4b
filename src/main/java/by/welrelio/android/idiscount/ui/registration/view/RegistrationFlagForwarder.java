package by.welrelio.android.idiscount.ui.registration.view;

import f.c.b_2;

final class RegistrationFlagForwarder implements b_2<Boolean> {

    private final RegistrationActivity activity;

    private RegistrationFlagForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static b_2<Boolean> create(RegistrationActivity activity) {
        return new RegistrationFlagForwarder(activity);
    }

    @Override
    public void a(Boolean flag) {
        activity.setRegisterEnabled(flag);
    }
}
