package by.welrelio.android.idiscount.repository.datasource.auth;

import f.c.d_2;

final class RegisterDeviceFunction implements d_2 {

    private final AuthRemoteSource remote;

    private RegisterDeviceFunction(AuthRemoteSource remote) {
        this.remote = remote;
    }

    public static d_2 create(AuthRemoteSource remote) {
        return new RegisterDeviceFunction(remote);
    }

    @Override
    public Object a(Object token) {
        return remote.sendRegisterDevice((String) token);
    }

}
