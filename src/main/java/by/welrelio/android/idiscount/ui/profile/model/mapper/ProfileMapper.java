/*
 * Converts a database User into a ProfileModel. Any string that StringUtils.isEmpty flags reaches
 * the builder as "", and a null gender becomes -1, which hasGender reads as no gender. lastname
 * maps to secondName, phone to phoneNumber and image to avatarUrl.
 */
package by.welrelio.android.idiscount.ui.profile.model.mapper;

import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.ui.profile.model.ProfileModel;
import by.welrelio.android.idiscount.util.StringUtils;

public class ProfileMapper {

  public ProfileModel map(User user) {
    return ProfileModel.builder()
        .setId(user.getId())
        .setName(StringUtils.isEmpty(user.getName()) ? "" : user.getName())
        .setSecondName(StringUtils.isEmpty(user.getLastname()) ? "" : user.getLastname())
        .setBirthDate(StringUtils.isEmpty(user.getBirthDate()) ? "" : user.getBirthDate())
        .setGender(user.getGender() != null ? user.getGender() : -1)
        .setEmail(StringUtils.isEmpty(user.getEmail()) ? "" : user.getEmail())
        .setPhoneNumber(StringUtils.isEmpty(user.getPhone()) ? "" : user.getPhone())
        .setAvatarUrl(StringUtils.isEmpty(user.getImage()) ? "" : user.getImage())
        .build();
  }
}
