/*
 * Immutable product line of a checkout, returned by Checkout.Product.builder(). Its Builder holds
 * name, count, price, discount and total price as strings, and build() refuses to create a product
 * until all five are set. equals compares with any Checkout.Product through its getters, and
 * hashCode mixes the same five fields in the same order, so equal products hash alike.
 */
package by.welrelio.android.idiscount.ui.checkout.model;

final class ProductValue extends Checkout.Product {

  private final String name;
  private final String count;
  private final String price;
  private final String discount;
  private final String totalPrice;

  /**
   * Each argument is null-checked in declaration order, so the first null one names the exception.
   */
  private ProductValue(String name, String count, String price, String discount, String totalPrice) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (count == null) {
      throw new NullPointerException("Null count");
    }
    this.count = count;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    if (discount == null) {
      throw new NullPointerException("Null discount");
    }
    this.discount = discount;
    if (totalPrice == null) {
      throw new NullPointerException("Null totalPrice");
    }
    this.totalPrice = totalPrice;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getCount() {
    return count;
  }

  @Override
  public String getPrice() {
    return price;
  }

  @Override
  public String getDiscount() {
    return discount;
  }

  @Override
  public String getTotalPrice() {
    return totalPrice;
  }

  @Override
  public String toString() {
    return "Product{"
        + "name=" + name + ", "
        + "count=" + count + ", "
        + "price=" + price + ", "
        + "discount=" + discount + ", "
        + "totalPrice=" + totalPrice
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Checkout.Product) {
      Checkout.Product that = (Checkout.Product) o;
      // Strings are compared exactly, so a count of "2" and one of "2.0" make two different
      // products.
      return (this.name.equals(that.getName()))
          && (this.count.equals(that.getCount()))
          && (this.price.equals(that.getPrice()))
          && (this.discount.equals(that.getDiscount()))
          && (this.totalPrice.equals(that.getTotalPrice()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The running value starts at 1, and for each field it is multiplied by 1000003 and then
    // XOR-ed with that field's hash; overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= count.hashCode();
    h$ *= 1000003;
    h$ ^= price.hashCode();
    h$ *= 1000003;
    h$ ^= discount.hashCode();
    h$ *= 1000003;
    h$ ^= totalPrice.hashCode();
    return h$;
  }

  static final class Builder extends Checkout.Product.Builder {
    /**
     * All fields start null, and a setter given null leaves its field counted as missing at build
     * time.
     */
    private String name;
    private String count;
    private String price;
    private String discount;
    private String totalPrice;
    Builder() {
    }
    @Override
    public Checkout.Product.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Checkout.Product.Builder setCount(String count) {
      this.count = count;
      return this;
    }
    @Override
    public Checkout.Product.Builder setPrice(String price) {
      this.price = price;
      return this;
    }
    @Override
    public Checkout.Product.Builder setDiscount(String discount) {
      this.discount = discount;
      return this;
    }
    @Override
    public Checkout.Product.Builder setTotalPrice(String totalPrice) {
      this.totalPrice = totalPrice;
      return this;
    }
    @Override
    public Checkout.Product build() {
      // Builds one message naming every unset field, e.g. with only name set: "Missing required
      // properties: count price discount totalPrice".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.count == null) {
        missing += " count";
      }
      if (this.price == null) {
        missing += " price";
      }
      if (this.discount == null) {
        missing += " discount";
      }
      if (this.totalPrice == null) {
        missing += " totalPrice";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Fields are passed in constructor order name, count, price, discount, totalPrice; because
      // all five are strings, swapping two here would still compile but mislabel them.
      return new ProductValue(
          this.name,
          this.count,
          this.price,
          this.discount,
          this.totalPrice);
    }
  }

}
