/*
 * Abstract profile model whose only factory returns the value class; hasImage derives from
 * getImageUrl, so an empty URL counts as no avatar.
 */
package by.welrelio.android.idiscount.ui.main.model;

import by.welrelio.android.idiscount.util.StringUtils;

public abstract class UserProfileMainModel {

  public static UserProfileMainModel create(String id, String name, String imageUrl) {
    return new UserProfileMainModelValue(id, name, imageUrl);
  }

  public abstract String getId();

  public abstract String getName();

  public abstract String getImageUrl();

  public boolean hasImage() {
    return !StringUtils.isEmpty(getImageUrl());
  }

}
