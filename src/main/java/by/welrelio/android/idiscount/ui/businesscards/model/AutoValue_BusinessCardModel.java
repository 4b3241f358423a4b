/*
 * Immutable implementation of BusinessCardModel that holds eight card properties, refuses null
 * strings when it is constructed, and bases equals, hashCode and toString on all eight. The only
 * way to create an instance is the nested Builder: its build() checks that every property was set
 * and then calls the private constructor. equals accepts any BusinessCardModel and reads the other
 * object through its getters, so it also matches other implementations that hold the same values.
 */
package by.welrelio.android.idiscount.ui.businesscards.model;

final class AutoValue_BusinessCardModel extends BusinessCardModel {

  private final int id;
  private final String name;
  private final String position;
  private final String phone;
  private final String address;
  private final String company;
  private final String email;
  private final String imageUrl;

  /**
   * Private, so only Builder.build() reaches it. id is a primitive and needs no check. The strings
   * are checked in declaration order and the first null throws a NullPointerException naming that
   * property. Empty strings are accepted, which the mapper relies on when it substitutes "".
   */
  private AutoValue_BusinessCardModel(
      int id,
      String name,
      String position,
      String phone,
      String address,
      String company,
      String email,
      String imageUrl) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (position == null) {
      throw new NullPointerException("Null position");
    }
    this.position = position;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (company == null) {
      throw new NullPointerException("Null company");
    }
    this.company = company;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPosition() {
    return position;
  }

  @Override
  public String getPhone() {
    return phone;
  }

  @Override
  public String getAddress() {
    return address;
  }

  @Override
  public String getCompany() {
    return company;
  }

  @Override
  public String getEmail() {
    return email;
  }

  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public String toString() {
    return "BusinessCardModel{"
        + "id=" + id
        + ", name=" + name
        + ", position=" + position
        + ", phone=" + phone
        + ", address=" + address
        + ", company=" + company
        + ", email=" + email
        + ", imageUrl=" + imageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BusinessCardModel) {
      BusinessCardModel that = (BusinessCardModel) o;
      // Compares id with == and the strings with equals, stopping at the first difference. Because
      // this object's fields are never null, the calls cannot throw here; a null returned by the
      // other object's getter simply gives false.
      return (this.id == that.getId())
          && (this.name.equals(that.getName()))
          && (this.position.equals(that.getPosition()))
          && (this.phone.equals(that.getPhone()))
          && (this.address.equals(that.getAddress()))
          && (this.company.equals(that.getCompany()))
          && (this.email.equals(that.getEmail()))
          && (this.imageUrl.equals(that.getImageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash. Overflow wraps silently in int arithmetic. With id 5 the first step gives
    // 1 * 1000003 = 1000003, and 1000003 ^ 5 = 1000006. It uses the same fields as equals, so
    // equal objects hash alike.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= position.hashCode();
    h *= 1000003;
    h ^= phone.hashCode();
    h *= 1000003;
    h ^= address.hashCode();
    h *= 1000003;
    h ^= company.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= imageUrl.hashCode();
    return h;
  }

  static final class Builder extends BusinessCardModel.Builder {
    /**
     * Boxed so that null can mean "never set", which keeps an unset id apart from an explicit id
     * of 0.
     */
    private Integer id;
    private String name;
    private String position;
    private String phone;
    private String address;
    private String company;
    private String email;
    private String imageUrl;
    Builder() {
    }
    @Override
    public BusinessCardModel.Builder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public BusinessCardModel.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public BusinessCardModel.Builder setPosition(String position) {
      this.position = position;
      return this;
    }
    @Override
    public BusinessCardModel.Builder setPhone(String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public BusinessCardModel.Builder setAddress(String address) {
      this.address = address;
      return this;
    }
    @Override
    public BusinessCardModel.Builder setCompany(String company) {
      this.company = company;
      return this;
    }
    @Override
    public BusinessCardModel.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public BusinessCardModel.Builder setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public BusinessCardModel build() {
      // Collects the names of every unset property before failing, so one exception reports them
      // all; unset name and email give "Missing required properties: name email". The setters
      // accept null, so passing null counts as missing, and build() throws IllegalStateException
      // rather than the constructor's NullPointerException.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (name == null) {
        missing += " name";
      }
      if (position == null) {
        missing += " position";
      }
      if (phone == null) {
        missing += " phone";
      }
      if (address == null) {
        missing += " address";
      }
      if (company == null) {
        missing += " company";
      }
      if (email == null) {
        missing += " email";
      }
      if (imageUrl == null) {
        missing += " imageUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed id is unboxed here; the check above guarantees it is non-null.
      return new AutoValue_BusinessCardModel(
          this.id,
          this.name,
          this.position,
          this.phone,
          this.address,
          this.company,
          this.email,
          this.imageUrl);
    }
  }

}
