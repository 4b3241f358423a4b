/*
 * Turns each Boolean this RxJava Action1 receives into a call to setRegisterEnabled on the
 * activity bound at create, so the value drives that setting directly.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import rx.functions.Action1;

final class RegistrationFlagForwarder implements Action1<Boolean> {

    private final RegistrationActivity activity;

    private RegistrationFlagForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static Action1<Boolean> create(RegistrationActivity activity) {
        return new RegistrationFlagForwarder(activity);
    }

    @Override
    public void call(Boolean flag) {
        activity.setRegisterEnabled(flag);
    }
}
