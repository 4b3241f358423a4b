package by.welrelio.android.idiscount.ui.main.presenter;

import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.ui.main.model.mapper.UserProfileMapper;

import f.c.d_2;

final class UserMapper implements d_2 {

    private final UserProfileMapper converter;

    private UserMapper(UserProfileMapper converter) {

        this.converter = converter;
    }

    public static d_2 create(UserProfileMapper converter) {

        return new UserMapper(converter);
    }

    @Override
    public Object a(Object userObject) {

        return converter.map((User) userObject);
    }
}
