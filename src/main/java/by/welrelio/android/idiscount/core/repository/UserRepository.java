/*
 * Reads the stored user from DataStore and substitutes an empty User when none is stored, so
 * getUser never returns null.
 */
package by.welrelio.android.idiscount.core.repository;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.User;

/**
 * Repository for works with user data.
 */
@Deprecated
public class UserRepository {
    private IdiscountApi api;
    private DataStore db;

    public UserRepository(IdiscountApi api, DataStore db) {
        this.api = api;
        this.db = db;
    }

    public User getUser() {
        User dbUser = db.getUser();

        if (dbUser == null) {
            // A fresh User is built on each such call and is not written back to the store.
            return new User();
        } else {
            return dbUser;
        }
    }
}
