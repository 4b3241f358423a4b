package by.welrelio.android.idiscount.ui.registration.view;

import f.c.b_2;

final class RegistrationBooleanForwarder implements b_2<Boolean> {

    private final RegistrationActivity activity;

    private RegistrationBooleanForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static b_2<Boolean> create(RegistrationActivity activity) {
        return new RegistrationBooleanForwarder(activity);
    }

    @Override
    public void a(Boolean flag) {
        activity.setNextEnabled(flag);
    }
}
