package by.welrelio.android.idiscount.core.repository;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;

/**
 * Provides objects for user repository that will work with IdiscountApi and DataStore.
 */
@Deprecated
public class UserRepositoryFactory {

    public UserRepository createRepository(IdiscountApi api, DataStore db) {
        return new UserRepository(api, db);
    }

}
