/*
 * Converts a profile from the API into the database User entity, and turns a non-empty image path
 * into a full URL.
 */
package by.welrelio.android.idiscount.repository.mapper;

import by.welrelio.android.idiscount.core.api.ApiServiceFactory;
import by.welrelio.android.idiscount.core.api.entity.response.ProfileResponse;
import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.util.StringUtils;

public class ProfileMapper {

    public User mapProfile(ProfileResponse.Profile profile) {
        return new User(
                (int) profile.getId(),
                profile.getName(),
                profile.getLastname(),
                !StringUtils.isEmpty(profile.getImage()) ? ApiServiceFactory.buildUrl(profile.getImage()) : null,
                profile.getEmail(),
                profile.getPhone(),
                profile.getBirthDate(),
                profile.getGender()
        );
    }

}
