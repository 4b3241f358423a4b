/*
 * Raw Func1 adapter used by AuthRemoteSource.registerDevice in flatMap: it turns an emitted push
 * token into the registration request Single.
 */
package by.welrelio.android.idiscount.repository.datasource.auth;

import rx.functions.Func1;

final class RegisterDeviceFunction implements Func1 {

    private final AuthRemoteSource remote;

    private RegisterDeviceFunction(AuthRemoteSource remote) {
        this.remote = remote;
    }

    public static Func1 create(AuthRemoteSource remote) {
        return new RegisterDeviceFunction(remote);
    }

    @Override
    public Object call(Object token) {
        return remote.sendRegisterDevice((String) token);
    }

}
