/*
 * Abstract description of the data shown on the company addresses screen: a company owns a list of
 * Shop2 entries, and each shop owns a list of TimeWork entries. Each level exposes only getters
 * and a static builder() that returns the concrete builder for that level. Callers build from the
 * inside out, creating TimeWork objects first, then shops, then the company.
 */
package by.welrelio.android.idiscount.ui.addresses.model;

import java.util.List;

public abstract class CompanyModel
{
    /**
     * Each call returns a new, empty builder, so builders are not shared between calls.
     */
    public static Builder builder()
    {
        return new AutoValue_CompanyModel.Builder();
    }

    public abstract String getName();
    public abstract List<Shop2> getShops();
    public abstract String getUrl();

    public static abstract class Shop2
    {
        public static Builder builder()
        {
            return new AutoValue_Shop.Builder();
        }

        /**
         * Primitive id, so every built shop carries a value; the builder rejects an unset one.
         */
        public abstract long getId();
        public abstract String getName();
        public abstract String getAddress();
        public abstract List<String> getPhones();
        public abstract String getEmail();
        public abstract List<TimeWork> getTimeWorks();

        public static abstract class TimeWork
        {
            public static Builder builder()
            {
                return new AutoValue_TimeWork.Builder();
            }

            public abstract String getDaysOfWork();
            public abstract String getHoursOfWork();
            /**
             * Paired with setToday on the builder below; the builder method name differs from this
             * getter.
             */
            public abstract boolean isToday();

            public static abstract class Builder
            {
                public abstract Builder setDaysOfWork(String daysOfWork);
                public abstract Builder setHoursOfWork(String hoursOfWork);
                public abstract Builder setToday(boolean today);
                public abstract TimeWork build();
            }
        }

        public static abstract class Builder
        {
            public abstract Builder setId(long id);
            public abstract Builder setName(String name);
            public abstract Builder setAddress(String address);
            public abstract Builder setPhones(List<String> phones);
            public abstract Builder setEmail(String email);
            public abstract Builder setTimeWorks(List<TimeWork> time);
            /**
             * Throws IllegalStateException if id, name, phones or timeWorks was never set.
             */
            public abstract Shop2 build();
        }
    }

    public static abstract class Builder
    {
        public abstract Builder setName(String name);
        public abstract Builder setShops(List<Shop2> shops);
        public abstract Builder setUrl(String url);
        /**
         * Throws IllegalStateException if name or shops was never set; url may be left unset.
         */
        public abstract CompanyModel build();
    }
}
