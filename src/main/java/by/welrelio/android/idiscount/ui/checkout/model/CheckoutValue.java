/*
 * Immutable checkout value returned by Checkout.builder(). The Builder keeps each of the eight
 * properties until build(), which reports every unset one in a single IllegalStateException or
 * else passes them all to the private constructor. equals and hashCode walk the same eight fields
 * in the same order, and equals compares against any Checkout through its getters, so two
 * implementations with equal values compare equal.
 */
package by.welrelio.android.idiscount.ui.checkout.model;

import java.util.List;

final class CheckoutValue extends Checkout {

  private final long id;
  private final String company;
  private final String time;
  private final String number;
  /**
   * The product and card lists are stored by reference as passed to the builder, so later changes
   * to those lists show through getProducts and getBankCards and change the results of equals and
   * hashCode.
   */
  private final List<Product> products;
  private final String total;
  private final List<BankCard> bankCards;
  private final String companyImageUrl;

  /**
   * Rejects null for every reference field with a NullPointerException naming it; id is a
   * primitive and needs no check.
   */
  private CheckoutValue(long id, String company, String time, String number, List<Product> products, String total, List<BankCard> bankCards, String companyImageUrl) {
    this.id = id;
    if (company == null) {
      throw new NullPointerException("Null company");
    }
    this.company = company;
    if (time == null) {
      throw new NullPointerException("Null time");
    }
    this.time = time;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (products == null) {
      throw new NullPointerException("Null products");
    }
    this.products = products;
    if (total == null) {
      throw new NullPointerException("Null total");
    }
    this.total = total;
    if (bankCards == null) {
      throw new NullPointerException("Null bankCards");
    }
    this.bankCards = bankCards;
    if (companyImageUrl == null) {
      throw new NullPointerException("Null companyImageUrl");
    }
    this.companyImageUrl = companyImageUrl;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getCompany() {
    return company;
  }

  @Override
  public String getTime() {
    return time;
  }

  @Override
  public String getNumber() {
    return number;
  }

  @Override
  public List<Product> getProducts() {
    return products;
  }

  @Override
  public String getTotal() {
    return total;
  }

  @Override
  public List<BankCard> getBankCards() {
    return bankCards;
  }

  @Override
  public String getCompanyImageUrl() {
    return companyImageUrl;
  }

  @Override
  public String toString() {
    // Lists print through their own toString, so each product and card appears in its Product{...}
    // or BankCard{...} form.
    return "CheckoutModel{"
        + "id=" + id + ", "
        + "company=" + company + ", "
        + "time=" + time + ", "
        + "number=" + number + ", "
        + "products=" + products + ", "
        + "total=" + total + ", "
        + "bankCards=" + bankCards + ", "
        + "companyImageUrl=" + companyImageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Checkout) {
      Checkout that = (Checkout) o;
      // List equality is element-wise and ordered, so the same products in a different order make
      // two checkouts unequal.
      return (this.id == that.getId())
          && (this.company.equals(that.getCompany()))
          && (this.time.equals(that.getTime()))
          && (this.number.equals(that.getNumber()))
          && (this.products.equals(that.getProducts()))
          && (this.total.equals(that.getTotal()))
          && (this.bankCards.equals(that.getBankCards()))
          && (this.companyImageUrl.equals(that.getCompanyImageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and XOR-ing that field's
    // hash; int overflow wraps, and the field order here fixes the result.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long id into an int, e.g. id 4294967297 gives 0 because its high and low words are
    // both 1.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= company.hashCode();
    h$ *= 1000003;
    h$ ^= time.hashCode();
    h$ *= 1000003;
    h$ ^= number.hashCode();
    h$ *= 1000003;
    h$ ^= products.hashCode();
    h$ *= 1000003;
    h$ ^= total.hashCode();
    h$ *= 1000003;
    h$ ^= bankCards.hashCode();
    h$ *= 1000003;
    h$ ^= companyImageUrl.hashCode();
    return h$;
  }

  static final class Builder extends Checkout.Builder {
    /**
     * Boxed so that null marks an id that was never set.
     */
    private Long id;
    private String company;
    private String time;
    private String number;
    private List<Product> products;
    private String total;
    private List<BankCard> bankCards;
    private String companyImageUrl;
    Builder() {
    }
    @Override
    public Checkout.Builder setId(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Checkout.Builder setCompany(String company) {
      this.company = company;
      return this;
    }
    @Override
    public Checkout.Builder setTime(String time) {
      this.time = time;
      return this;
    }
    @Override
    public Checkout.Builder setNumber(String number) {
      this.number = number;
      return this;
    }
    @Override
    public Checkout.Builder setProducts(List<Product> products) {
      this.products = products;
      return this;
    }
    @Override
    public Checkout.Builder setTotal(String total) {
      this.total = total;
      return this;
    }
    @Override
    public Checkout.Builder setBankCards(List<BankCard> bankCards) {
      this.bankCards = bankCards;
      return this;
    }
    @Override
    public Checkout.Builder setCompanyImageUrl(String companyImageUrl) {
      this.companyImageUrl = companyImageUrl;
      return this;
    }
    @Override
    public Checkout build() {
      // Collects every missing name before throwing, so one call reports all the gaps, e.g. with
      // only time and total unset the message is "Missing required properties: time total".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.company == null) {
        missing += " company";
      }
      if (this.time == null) {
        missing += " time";
      }
      if (this.number == null) {
        missing += " number";
      }
      if (this.products == null) {
        missing += " products";
      }
      if (this.total == null) {
        missing += " total";
      }
      if (this.bankCards == null) {
        missing += " bankCards";
      }
      if (this.companyImageUrl == null) {
        missing += " companyImageUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CheckoutValue(
          this.id,
          this.company,
          this.time,
          this.number,
          this.products,
          this.total,
          this.bankCards,
          this.companyImageUrl);
    }
  }

}
