/*
 * Immutable implementation behind UserProfileMainModel.create: the constructor rejects null
 * fields, and equality and hashing use all three strings.
 */
package by.welrelio.android.idiscount.ui.main.model;

@SuppressWarnings("ConstantConditions")
final class UserProfileMainModelValue extends UserProfileMainModel {

  /**
   * Checks each argument in order before storing it, so a null id throws before name is checked;
   * empty strings pass.
   */
  UserProfileMainModelValue(String id, String name, String imageUrl) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
  }

  private final String id;

  @Override public String getId() {
    return id;
  }

  private final String name;

  @Override public String getName() {
    return name;
  }

  private final String imageUrl;

  @Override public String getImageUrl() {
    return imageUrl;
  }

  @Override public String toString() {
    return "UserProfileMainModel{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "imageUrl=" + imageUrl
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UserProfileMainModel and compares through its getters, so another subclass with
    // equal strings counts as equal.
    if (o instanceof UserProfileMainModel) {
      UserProfileMainModel that = (UserProfileMainModel) o;
      return (this.id.equals(that.getId()))
           && (this.name.equals(that.getName()))
           && (this.imageUrl.equals(that.getImageUrl()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Folds the three hashes by multiply-then-xor with 1000003, so order matters: swapping the id
    // and name values gives a different hash.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= imageUrl.hashCode();
    return h;
  }
}
