/*
 * Immutable value implementation of BankCardModel with a builder. The builder collects fields and
 * refuses to build while any is unset. The constructor rejects null strings, and equals and
 * hashCode cover all four fields.
 */
package by.welrelio.android.idiscount.ui.bankcards.model;

final class AutoValue_BankCardModel extends BankCardModel {

  private final long id;
  private final String number;
  private final String name;
  private final String imageUrl;

  private AutoValue_BankCardModel(
      long id,
      String number,
      String name,
      String imageUrl) {
    this.id = id;
    // A null string here throws at once, so the accessors, equals and hashCode can rely on
    // non-null values.
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String number() {
    return number;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String toString() {
    return "BankCardModel{id=" + id + ", number=" + number + ", name=" + name + ", imageUrl=" + imageUrl + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any BankCardModel through its accessors, not just this class, so another
    // subclass with the same four values counts as equal.
    if (o instanceof BankCardModel) {
      BankCardModel that = (BankCardModel) o;
      return this.id == that.id()
          && this.number.equals(that.number())
          && this.name.equals(that.name())
          && this.imageUrl.equals(that.imageUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by xoring its high and low halves; for id 5, h goes from 1
    // to 1000003 and then to 1000006.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= this.number.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.imageUrl.hashCode();
    return h;
  }

  static final class AutoValue_BankCardModel_Builder extends Builder {
    /**
     * Boxed Long so that an id never set stays null and build() can tell it apart from an id of 0.
     */
    private Long id;
    private String number;
    private String name;
    private String imageUrl;
    /**
     * Setters accept null, and a null string simply stays counted as missing when build() runs.
     */
    @Override
    public Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Builder number(String number) {
      this.number = number;
      return this;
    }
    @Override
    public Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public BankCardModel build() {
      // Collects every missing field rather than stopping at the first; a builder with nothing set
      // fails with "Missing required properties: id number name imageUrl".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.number == null) {
        missing += " number";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BankCardModel(
          this.id,
          this.number,
          this.name,
          this.imageUrl);
    }
  }

}
