package by.welrelio.android.idiscount.ui.registration.view;

import f.c.g_2;

final class RegistrationFormCombiner implements g_2<Boolean, Boolean, Boolean, Boolean, Boolean> {

    private static final RegistrationFormCombiner INSTANCE = new RegistrationFormCombiner();

    private RegistrationFormCombiner() {
    }

    public static g_2<Boolean, Boolean, Boolean, Boolean, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(Boolean isEmailValid,
                     Boolean isNameValid,
                     Boolean isSecondNameValid,
                     Boolean arePasswordsValid) {
        return RegistrationActivity.allValid(
                isEmailValid,
                isNameValid,
                isSecondNameValid,
                arePasswordsValid
        );
    }
}
