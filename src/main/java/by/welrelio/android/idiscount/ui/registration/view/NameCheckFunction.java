package by.welrelio.android.idiscount.ui.registration.view;

final class NameCheckFunction implements f.c.d_2 {
    private final RegistrationActivity activity;

    private NameCheckFunction(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static f.c.d_2 create(RegistrationActivity activity) {
        return new NameCheckFunction(activity);
    }

    @Override
    public Object a(Object value) {
        return activity.checkName((CharSequence) value);
    }
}
