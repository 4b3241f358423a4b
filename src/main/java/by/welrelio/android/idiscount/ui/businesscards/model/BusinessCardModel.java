/*
 * Abstract card model for the business-card screens: getters for the card's eight properties, a
 * Builder contract for creating instances, and ordering by id. newBuilder() supplies the concrete
 * builder. compareTo casts its argument, so comparing with anything that is not a
 * BusinessCardModel throws ClassCastException.
 */
package by.welrelio.android.idiscount.ui.businesscards.model;

import by.welrelio.android.idiscount.util.StringUtils;

public abstract class BusinessCardModel implements Comparable {

  public static BusinessCardModel.Builder newBuilder() {
    return new AutoValue_BusinessCardModel.Builder();
  }

  @Override
  public int compareTo(Object another) {
    return compareById((BusinessCardModel) another);
  }

  public abstract int getId();

  public abstract String getName();

  public abstract String getPosition();

  public abstract String getPhone();

  public abstract String getAddress();

  public abstract String getCompany();

  public abstract String getEmail();

  public abstract String getImageUrl();

  /**
   * False for an empty phone as judged by StringUtils.isEmpty; the mapper stores "" when a card
   * has no phone.
   */
  public boolean hasPhone() {
    return !StringUtils.isEmpty(getPhone());
  }

  public int compareById(BusinessCardModel another) {
    // Negative when this id is lower, zero when the ids are equal, positive otherwise; ids 3 and 7
    // give -4.
    return this.getId() - another.getId();
  }

  public static abstract class Builder {

    public abstract BusinessCardModel.Builder setId(int id);

    public abstract BusinessCardModel.Builder setName(String name);

    public abstract BusinessCardModel.Builder setPosition(String position);

    public abstract BusinessCardModel.Builder setPhone(String phone);

    public abstract BusinessCardModel.Builder setAddress(String address);

    public abstract BusinessCardModel.Builder setCompany(String company);

    public abstract BusinessCardModel.Builder setEmail(String email);

    public abstract BusinessCardModel.Builder setImageUrl(String url);

    public abstract BusinessCardModel build();

  }

}
