/*
 * Immutable value for one shop: a numeric id, a required name, phone list and list of working
 * hours, plus an optional address and email. The Builder gathers the fields, and build() rejects
 * an unset id, name, phones or timeWorks in one message before calling the private constructor.
 * Value equality and hashing cover all six fields and accept any Shop2 implementation.
 */
package by.welrelio.android.idiscount.ui.addresses.model;

import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel.Shop2;

import java.util.List;

final class AutoValue_Shop extends Shop2 {

  private final long id;

  private final String name;

  private final String address;

  private final List<String> phones;

  private final String email;

  private final List<TimeWork> timeWorks;

  /**
   * Name, phones and timeWorks must be non-null; address and email may be null. The lists are kept
   * by reference, not copied.
   */
  private AutoValue_Shop(
      long id,
      String name,
      String address,
      List<String> phones,
      String email,
      List<TimeWork> timeWorks) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.address = address;
    if (phones == null) {
      throw new NullPointerException("Null phones");
    }
    this.phones = phones;
    this.email = email;
    if (timeWorks == null) {
      throw new NullPointerException("Null timeWorks");
    }
    this.timeWorks = timeWorks;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getAddress() {
    return address;
  }

  @Override
  public List<String> getPhones() {
    return phones;
  }

  @Override
  public String getEmail() {
    return email;
  }

  @Override
  public List<TimeWork> getTimeWorks() {
    return timeWorks;
  }

  @Override
  public String toString() {
    return "Shop{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "address=" + address + ", "
        + "phones=" + phones + ", "
        + "email=" + email + ", "
        + "timeWorks=" + timeWorks
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Shop2) {
      Shop2 that = (Shop2) o;
      // Id is compared as a primitive. Address and email take the null-safe branch because only
      // they may be null.
      return (this.id == that.getId())
           && (this.name.equals(that.getName()))
           && ((this.address == null) ? (that.getAddress() == null) : this.address.equals(that.getAddress()))
           && (this.phones.equals(that.getPhones()))
           && ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
           && (this.timeWorks.equals(that.getTimeWorks()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by xoring its high and low halves. For id 5 the high half
    // is 0, so 5 is mixed in. For id 1L<<32 the halves give 1 ^ 0, so 1 is mixed in.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // Null optional fields add 0, in line with equals treating two nulls as equal.
    h ^= (address == null) ? 0 : this.address.hashCode();
    h *= 1000003;
    h ^= this.phones.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= this.timeWorks.hashCode();
    return h;
  }

  static final class Builder extends Shop2.Builder {
    /**
     * Boxed so build() can tell an id that was never set (null) from an id of 0.
     */
    private Long id;
    private String name;
    private String address;
    private List<String> phones;
    private String email;
    private List<TimeWork> timeWorks;
    @Override
    public Shop2.Builder setId(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Shop2.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Shop2.Builder setAddress(String address) {
      this.address = address;
      return this;
    }
    @Override
    public Shop2.Builder setPhones(List<String> phones) {
      this.phones = phones;
      return this;
    }
    @Override
    public Shop2.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public Shop2.Builder setTimeWorks(List<TimeWork> timeWorks) {
      this.timeWorks = timeWorks;
      return this;
    }
    @Override
    public Shop2 build() {
      // Address and email are left out of the check because they are optional. With only a name
      // set, the message lists " id phones timeWorks".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.phones == null) {
        missing += " phones";
      }
      if (this.timeWorks == null) {
        missing += " timeWorks";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Shop(
          this.id,
          this.name,
          this.address,
          this.phones,
          this.email,
          this.timeWorks);
    }
  }

}
