/*
 * Immutable bank card value behind Checkout.BankCard. Its Builder collects id, provider and
 * number, and build() checks that all three are set before it creates the instance. Equality and
 * hashing cover exactly those three fields, and equals accepts any Checkout.BankCard by reading
 * its getters.
 */
package by.welrelio.android.idiscount.ui.checkout.model;

final class BankCardValue extends Checkout.BankCard {

  private final long id;
  private final CardProvider cardProvider;
  private final String number;

  /**
   * Only reached through Builder.build; each reference field is null-checked, so a card never
   * holds a null provider or number.
   */
  private BankCardValue(long id, CardProvider cardProvider, String number) {
    this.id = id;
    if (cardProvider == null) {
      throw new NullPointerException("Null cardProvider");
    }
    this.cardProvider = cardProvider;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public CardProvider getCardProvider() {
    return cardProvider;
  }

  @Override
  public String getNumber() {
    return number;
  }

  @Override
  public String toString() {
    return "BankCard{"
        + "id=" + id + ", "
        + "cardProvider=" + cardProvider + ", "
        + "number=" + number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Checkout.BankCard) {
      Checkout.BankCard that = (Checkout.BankCard) o;
      return (this.id == that.getId())
          && (this.cardProvider.equals(that.getCardProvider()))
          && (this.number.equals(that.getNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into an int: id 5 gives 5, while id 4294967297 (high word 1, low word 1)
    // gives 0.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= cardProvider.hashCode();
    h$ *= 1000003;
    h$ ^= number.hashCode();
    return h$;
  }

  static final class Builder extends Checkout.BankCard.Builder {
    /**
     * Boxed Long so that null can mean "never set"; a primitive would default to 0 and pass the
     * build check.
     */
    private Long id;
    private CardProvider cardProvider;
    private String number;
    Builder() {
    }
    @Override
    public Checkout.BankCard.Builder setId(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Checkout.BankCard.Builder setCardProvider(CardProvider cardProvider) {
      this.cardProvider = cardProvider;
      return this;
    }
    @Override
    public Checkout.BankCard.Builder setNumber(String number) {
      this.number = number;
      return this;
    }
    @Override
    public Checkout.BankCard build() {
      // Names of unset fields are appended in order, e.g. with cardProvider and number unset the
      // message is "Missing required properties: cardProvider number".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.cardProvider == null) {
        missing += " cardProvider";
      }
      if (this.number == null) {
        missing += " number";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new BankCardValue(
          this.id,
          this.cardProvider,
          this.number);
    }
  }

}
