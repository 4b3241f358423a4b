/*
 * Merges four Boolean flags into one by handing them to the static RegistrationActivity.allValid.
 * As an RxJava Func4 it can serve a combining operator, and since it holds no state it is shared
 * through one instance.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import rx.functions.Func4;

final class RegistrationFormCombiner implements Func4<Boolean, Boolean, Boolean, Boolean, Boolean> {

    private static final RegistrationFormCombiner INSTANCE = new RegistrationFormCombiner();

    private RegistrationFormCombiner() {
    }

    public static Func4<Boolean, Boolean, Boolean, Boolean, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(Boolean isEmailValid,
                     Boolean isNameValid,
                     Boolean isSecondNameValid,
                     Boolean arePasswordsValid) {
        // Arguments are matched by position in this order: email, name, second name, passwords.
        // Any sources combined with this function must be given in that same order.
        return RegistrationActivity.allValid(
                isEmailValid,
                isNameValid,
                isSecondNameValid,
                arePasswordsValid
        );
    }
}
