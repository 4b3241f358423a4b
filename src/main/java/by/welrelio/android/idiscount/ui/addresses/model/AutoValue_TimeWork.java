/*
 * Immutable value for one working-hours entry: a days text, an hours text and a flag marking
 * whether the entry is for today. The Builder needs all three values set before build() calls the
 * private constructor. Otherwise it throws one IllegalStateException naming every missing field.
 */
package by.welrelio.android.idiscount.ui.addresses.model;

import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel.Shop2.TimeWork;

final class AutoValue_TimeWork extends TimeWork {

  private final String daysOfWork;

  private final String hoursOfWork;

  /**
   * Primitive here, since the builder has already made sure it was set.
   */
  private final boolean isToday;

  private AutoValue_TimeWork(
      String daysOfWork,
      String hoursOfWork,
      boolean isToday) {
    // Both text fields are required; a null throws NullPointerException, naming the field.
    if (daysOfWork == null) {
      throw new NullPointerException("Null daysOfWork");
    }
    this.daysOfWork = daysOfWork;
    if (hoursOfWork == null) {
      throw new NullPointerException("Null hoursOfWork");
    }
    this.hoursOfWork = hoursOfWork;
    this.isToday = isToday;
  }

  @Override
  public String getDaysOfWork() {
    return daysOfWork;
  }

  @Override
  public String getHoursOfWork() {
    return hoursOfWork;
  }

  @Override
  public boolean isToday() {
    return isToday;
  }

  @Override
  public String toString() {
    return "TimeWork{"
        + "daysOfWork=" + daysOfWork + ", "
        + "hoursOfWork=" + hoursOfWork + ", "
        + "isToday=" + isToday
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimeWork) {
      TimeWork that = (TimeWork) o;
      // Both strings are non-null here, so they are compared directly with equals.
      return (this.daysOfWork.equals(that.getDaysOfWork()))
           && (this.hoursOfWork.equals(that.getHoursOfWork()))
           && (this.isToday == that.isToday());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.daysOfWork.hashCode();
    h *= 1000003;
    h ^= this.hoursOfWork.hashCode();
    h *= 1000003;
    // Uses the same constants as Boolean.hashCode, 1231 for true and 1237 for false.
    h ^= isToday ? 1231 : 1237;
    return h;
  }

  static final class Builder extends TimeWork.Builder {
    private String daysOfWork;
    private String hoursOfWork;
    /**
     * Boxed so an unset flag is reported as missing rather than silently defaulting to false.
     */
    private Boolean isToday;
    @Override
    public TimeWork.Builder setDaysOfWork(String daysOfWork) {
      this.daysOfWork = daysOfWork;
      return this;
    }
    @Override
    public TimeWork.Builder setHoursOfWork(String hoursOfWork) {
      this.hoursOfWork = hoursOfWork;
      return this;
    }
    @Override
    public TimeWork.Builder setToday(boolean isToday) {
      this.isToday = isToday;
      return this;
    }
    @Override
    public TimeWork build() {
      // For example, setting only daysOfWork makes this throw "Missing required properties:
      // hoursOfWork isToday".
      String missing = "";
      if (this.daysOfWork == null) {
        missing += " daysOfWork";
      }
      if (this.hoursOfWork == null) {
        missing += " hoursOfWork";
      }
      if (this.isToday == null) {
        missing += " isToday";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TimeWork(
          this.daysOfWork,
          this.hoursOfWork,
          this.isToday);
    }
  }

}
