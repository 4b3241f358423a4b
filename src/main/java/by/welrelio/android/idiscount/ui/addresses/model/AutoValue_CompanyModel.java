/*
 * Immutable value for one company, holding a required name and shop list and an optional url. The
 * nested Builder collects values through chained setters, and build() reports every unset required
 * field before calling the private constructor. equals and hashCode compare by value, accepting
 * any CompanyModel and reading the other side through its getters.
 */
package by.welrelio.android.idiscount.ui.addresses.model;

import java.util.List;

final class AutoValue_CompanyModel extends CompanyModel {

  private final String name;

  private final List<Shop2> shops;

  private final String url;

  /**
   * Only reachable from Builder.build(). A null name or shops fails here even if a builder is
   * bypassed, while url may stay null. The list is stored as given, so later changes to it show
   * through getShops().
   */
  private AutoValue_CompanyModel(
      String name,
      List<Shop2> shops,
      String url) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (shops == null) {
      throw new NullPointerException("Null shops");
    }
    this.shops = shops;
    this.url = url;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public List<Shop2> getShops() {
    return shops;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "CompanyModel{"
        + "name=" + name + ", "
        + "shops=" + shops + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CompanyModel) {
      CompanyModel that = (CompanyModel) o;
      // Name and shops use plain equals because they can never be null; url needs the null-safe
      // branch.
      return (this.name.equals(that.getName()))
           && (this.shops.equals(that.getShops()))
           && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then xoring its hash, so field order
    // matters. A null url adds 0, which keeps this consistent with equals treating two null urls
    // as equal.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.shops.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    return h;
  }

  static final class Builder extends CompanyModel.Builder {
    private String name;
    private List<Shop2> shops;
    private String url;
    @Override
    public CompanyModel.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public CompanyModel.Builder setShops(List<Shop2> shops) {
      this.shops = shops;
      return this;
    }
    @Override
    public CompanyModel.Builder setUrl(String url) {
      this.url = url;
      return this;
    }
    @Override
    public CompanyModel build() {
      // Every missing field is appended rather than failing on the first one. With nothing set,
      // the message reads "Missing required properties: name shops". Url is optional and is not
      // checked.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.shops == null) {
        missing += " shops";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CompanyModel(
          this.name,
          this.shops,
          this.url);
    }
  }

}
