/*
 * Raw Func1 that MainInteractor.loadCards applies to the locally stored User. It casts the object
 * and converts it with UserProfileMapper.map into the UserProfileMainModel that CardsObserver then
 * shows.
 */
package by.welrelio.android.idiscount.ui.main.presenter;

import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.ui.main.model.mapper.UserProfileMapper;

import rx.functions.Func1;

final class UserMapper implements Func1 {

    private final UserProfileMapper converter;

    private UserMapper(UserProfileMapper converter) {

        this.converter = converter;
    }

    public static Func1 create(UserProfileMapper converter) {

        return new UserMapper(converter);
    }

    @Override
    public Object call(Object userObject) {

        return converter.map((User) userObject);
    }
}
