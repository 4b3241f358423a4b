/*
 * Creates the three mapper objects, each through a no-argument constructor; the class has no
 * fields, and every call returns a new mapper that the matching factory checks for null.
 */
package by.welrelio.android.idiscount.di.factory;

import by.welrelio.android.idiscount.repository.mapper.CouponMapper;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;
import by.welrelio.android.idiscount.repository.mapper.ProfileMapper;

public class RepositoryModule {

    public ProfileMapper provideProfileRepository() {
        return new ProfileMapper();
    }

    public EntityMapper provideCardRepository() {
        return new EntityMapper();
    }

    public CouponMapper provideOfferRepository() {
        return new CouponMapper();
    }

}
