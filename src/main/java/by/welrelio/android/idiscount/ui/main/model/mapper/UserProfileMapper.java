/*
 * Turns a database User into the main-screen profile model: the id gets an "id" prefix, and name
 * and lastname are joined with a space.
 */
package by.welrelio.android.idiscount.ui.main.model.mapper;

import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.ui.main.model.UserProfileMainModel;
import by.welrelio.android.idiscount.util.StringUtils;

import java.util.Locale;

public class UserProfileMapper {

  public UserProfileMainModel map(User user) {
    String imageUrl = user.getImage();
    // Example: id 42, Ann, Lee gives "id42" and "Ann Lee". An image that isEmpty flags is passed
    // as "", because create rejects null.
    return UserProfileMainModel.create(String.format(Locale.US, "id%d", user.getId()),
        String.format(Locale.US, "%s %s", user.getName(), user.getLastname()),
        StringUtils.isEmpty(imageUrl) ? "" : imageUrl);
  }

}
