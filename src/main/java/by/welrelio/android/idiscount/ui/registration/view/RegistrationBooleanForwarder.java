/*
 * Turns each Boolean this RxJava Action1 receives into a call to setNextEnabled on the activity
 * bound at create, passing the value on as it arrives.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import rx.functions.Action1;

final class RegistrationBooleanForwarder implements Action1<Boolean> {

    private final RegistrationActivity activity;

    private RegistrationBooleanForwarder(RegistrationActivity activity) {
        this.activity = activity;
    }

    public static Action1<Boolean> create(RegistrationActivity activity) {
        return new RegistrationBooleanForwarder(activity);
    }

    @Override
    public void call(Boolean flag) {
        activity.setNextEnabled(flag);
    }
}
