/*
 * Immutable profile values read through abstract getters, created only through the Builder from
 * builder(), which is always a ProfileModelImpl.BuilderImpl. Gender is an int code: -1 means none,
 * 0 means male, and any other value counts as female in isMale.
 */
package by.welrelio.android.idiscount.ui.profile.model;

import by.welrelio.android.idiscount.util.StringUtils;

public abstract class ProfileModel {

  public abstract long getId();

  public abstract String getName();

  public abstract String getSecondName();

  public abstract String getBirthDate();

  public abstract int getGender();

  public abstract String getEmail();

  public abstract String getPhoneNumber();

  public abstract String getAvatarUrl();

  /**
   * -1 is the value ProfileMapper stores when the user has no gender.
   */
  public boolean hasGender() {
    return getGender() != -1;
  }

  public boolean isMale() {
    return getGender() == 0;
  }

  public boolean hasAvatarUrl() {
    return !StringUtils.isEmpty(getAvatarUrl());
  }

  /**
   * Gender is set to -1 here, so an empty model reports hasGender false and isMale false.
   */
  public static ProfileModel empty() {
    return ProfileModel.builder()
        .setId(0)
        .setName("")
        .setSecondName("")
        .setBirthDate("")
        .setGender(-1)
        .setEmail("")
        .setPhoneNumber("")
        .setAvatarUrl("")
        .build();
  }

  public static Builder builder() {

    return new ProfileModelImpl.BuilderImpl();
  }

  public static abstract class Builder {

    public abstract Builder setId(long id);

    public abstract Builder setName(String name);

    public abstract Builder setSecondName(String secondName);

    public abstract Builder setBirthDate(String birthDate);

    public abstract Builder setGender(int gender);

    public abstract Builder setEmail(String email);

    public abstract Builder setPhoneNumber(String phoneNumber);

    public abstract Builder setAvatarUrl(String avatarUrl);

    public abstract ProfileModel build();
  }
}
