/*
 * Describes one company with its country, currency, contact lists, shops, logo, category and
 * background image. Company, Country and Category are non-static inner classes, so each instance
 * is tied to an enclosing CompanyResponse object. The response's toString delegates to the
 * company's, which in turn embeds country and shops through their own string forms.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.Currency;
import by.welrelio.android.idiscount.core.api.entity.Shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyResponse extends BaseResponse {


    @SerializedName("company")
    private Company company;


    /**
     * Prints the company through Company.toString, or the word null when no company is set.
     */
    @Override
    public String toString() {
        return "CompanyResponse{" +
                "company=" + company +
                '}';
    }


    public Company getCompany() {
        return company;
    }


    public class Country {

        @SerializedName("id")
        private long id;

        @SerializedName("name")
        private String name;

        /**
         * The country's default currency is a plain int here, whereas Company holds a Currency
         * object.
         */
        @SerializedName("default_currency")
        private int defaultCurrency;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getDefaultCurrency() {
            return defaultCurrency;
        }
    }

    public class Category {
        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public class Company {

        @SerializedName("company_id")
        private long companyId;

        @SerializedName("legal_name")
        private String legalName;

        @SerializedName("brand")
        private String brand;

        @SerializedName("country")
        private Country country;

        /**
         * The currency value is read from key currencyDeprecated, not currency.
         */
        @SerializedName("currencyDeprecated")
        private Currency currency;

        /**
         * Addresses, phones and emails are each lists of plain strings; the address field is
         * exposed as getAddresses.
         */
        @SerializedName("address")
        private List<String> address;

        @SerializedName("phones")
        private List<String> phones;

        @SerializedName("emails")
        private List<String> emails;

        @SerializedName("url")
        private String url;

        /**
         * Shops use the shared api.entity Shop type, unlike ShopsResponse, which uses the
         * db.entity Shop.
         */
        @SerializedName("shops")
        private List<Shop> shops;

        @SerializedName("logo")
        private String logo;

        @SerializedName("category")
        private Category category;

        @SerializedName("background")
        private String background;



        /**
         * getId returns companyId, the value under key company_id.
         */
        public long getId() {
            return companyId;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getBrand() {
            return brand;
        }

        public Country getCountry() {
            return country;
        }

        public Currency getCurrency() {
            return currency;
        }

        public List<String> getAddresses() {
            return address;
        }

        public List<String> getPhones() {
            return phones;
        }

        public List<String> getEmails() {
            return emails;
        }

        public String getUrl() {
            return url;
        }

        public List<Shop> getShops() {
            return shops;
        }

        public String getLogo() {
            return logo;
        }

        public Category getCategory() {
            return category;
        }

        public String getBackground() {
            return background;
        }

        /**
         * Builds a debug string from id, names, country, currency, contact lists, url and shops;
         * null fields print as null.
         */
        @Override
        public String toString() {
            return "CompanyResponse{" +
                    "companyId=" + companyId +
                    ", legalName='" + legalName + '\'' +
                    ", brand='" + brand + '\'' +
                    ", country=" + country +
                    ", currencyDeprecated=" + currency +
                    ", address=" + address +
                    ", phones=" + phones +
                    ", emails=" + emails +
                    ", url='" + url + '\'' +
                    ", shops=" + shops +
                    '}';
        }
    }
}
