/*
 * Defines the immutable view model of a discount card as abstract getters paired with abstract
 * builders, so screens depend only on these types while concrete classes such as
 * PointsDiscountValue supply storage, null checks and equality. Each nested type that offers
 * builder() returns a new package-private implementation builder; callers chain setters and finish
 * with build(). A card holds a Company2, a DiscountType and a details object typed as
 * DiscountBase, and DiscountCardMapper uses the type to pick which details mapper fills that slot.
 */
package by.welrelio.android.idiscount.ui.card.model;

import by.welrelio.android.idiscount.core.db.entity.DiscountRange;
import by.welrelio.android.idiscount.core.db.entity.vk.Good;

import java.util.List;

/**
 * Root card type; getDetails returns the common DiscountBase, so code that reads discount figures
 * has to check the runtime subtype (PromoCode, RangedDiscount or PointsDiscount) before casting.
 */
public abstract class DiscountCard {
    public abstract long getId();

    public abstract Company2 getCompany();

    public abstract String getCover();

    public abstract String getCode();

    public abstract DiscountType getType();

    public abstract DiscountBase getDetails();

    public abstract boolean isReceivePush();

    public abstract boolean isFavorite();

    public abstract Catalog getCatalog();

    /**
     * Company data shown on a card; its Contact is built separately with Contact.builder() and
     * then passed to setMainShop.
     */
    public abstract static class Company2 {
        public abstract long getId();

        public abstract String getBrand();

        public abstract Contact getMainShop();

        public abstract String getLogoUrl();

        public abstract String getPhone();

        public abstract String getEmail();

        public abstract String getUrl();

        public abstract String getBackgroundUrl();

        public abstract static class Contact {
            public abstract String getName();

            public abstract String getAddress();

            /**
             * Creates a new ContactValue builder on each call, so no builder state is shared
             * between contacts.
             */
            public static Builder builder() {
                return new ContactValue.Builder();
            }

            public abstract static class Builder {
                public abstract Builder setName(String name);

                public abstract Builder setAddress(String address);

                public abstract Contact build();
            }
        }

        public static Builder builder() {
            return new Company2Value.Builder();
        }

        public abstract static class Builder {
            public abstract Builder setCompanyId(long id);

            public abstract Builder setBrand(String brand);

            public abstract Builder setMainShop(Contact mainShop);

            public abstract Builder setLogoUrl(String logoUrl);

            public abstract Builder setPhone(String phone);

            public abstract Builder setEmail(String email);

            public abstract Builder setUrl(String url);

            public abstract Builder setBackgroundUrl(String backgroundUrl);

            public abstract Company2 build();
        }
    }

    /**
     * Catalog has getters only; unlike the other nested types it declares no builder().
     */
    public abstract static class Catalog {
        public abstract List<Good> getGoods();

        public abstract String getGroupName();

        public abstract String getGroupId();

        public abstract String getLogo();
    }

    /**
     * DiscountCardMapper converts the stored codes 1, 2 and 5 into FIXED, ACCUMULATIVE and POINTS;
     * a new constant needs a code in its toDiscountType and a branch in its toDiscountBody before
     * any card can carry it.
     */
    public enum DiscountType {
        FIXED,
        ACCUMULATIVE,
        POINTS
    }

    /**
     * Empty supertype that lets setDetails accept any of the three details models below; it
     * declares no shared getters, so fields such as getDiscount live on each subtype separately.
     */
    public abstract static class DiscountBase {

    }

    /**
     * Details holding the discount as text: getDiscount returns a String here but an int in
     * RangedDiscount and PointsDiscount.
     */
    public abstract static class PromoCode extends DiscountBase {

        public abstract String getDiscount();

        public static Builder builder() {
            return new PromoCodeValue.Builder();
        }

        public abstract static class Builder {
            public abstract Builder setDiscountText(String discountText);

            public abstract PromoCode build();
        }
    }

    /**
     * Details built from an int discount, spend totals and a list of DiscountRange entries, plus a
     * nested Tier value that carries its own discount, remaining amount and currency suffix.
     */
    public abstract static class RangedDiscount extends DiscountBase {
        public abstract int getDiscount();

        public abstract double getSpent();

        public abstract String getCurrencySuffix();

        public abstract List<DiscountRange> getDiscountRanges();

        public abstract Tier getTier();

        public abstract double getSpentCurrent();

        public abstract String getDiscountText();

        public abstract String getPeriodLabel();

        public abstract String getCountingUtil();

        /**
         * Tier is a separate value, so its currency suffix is set apart from the enclosing
         * RangedDiscount's own suffix.
         */
        public abstract static class Tier {

            public abstract int getDiscount();

            public abstract double getRemaining();

            public abstract String getCurrencySuffix();

            public static Builder builder() {
                return new TierValue.Builder();
            }

            public abstract static class Builder {
                public abstract Builder setDiscount(int i);

                public abstract Builder setRemaining(double v);

                public abstract Builder setCurrencySuffix(String cur);

                public abstract Tier build();
            }
        }

        public static Builder builder() {
            return new RangedDiscountValue.Builder();
        }

        public abstract static class Builder {
            public abstract Builder setDiscount(int discount);

            public abstract Builder setSpent(double spent);

            public abstract Builder setCurrencySuffix(String currencySuffix);

            public abstract Builder setDiscountRanges(List<DiscountRange> discountRanges);

            public abstract Builder setTier(Tier tier);

            public abstract Builder setSpentCurrent(double spentCurrent);

            public abstract Builder setDiscountText(String discountText);

            public abstract Builder setPeriodLabel(String periodLabel);

            public abstract Builder setCountingUtil(String countingUtil);

            public abstract RangedDiscount build();
        }
    }

    /**
     * PointsDiscountValue is the implementation behind builder(), and its build() rejects any
     * property left unset, so all eleven setters must be called.
     */
    public abstract static class PointsDiscount extends DiscountBase {
        public abstract int getDiscount();

        public abstract double getSpent();

        public abstract String getCurrencySuffix();

        public abstract List<DiscountRange> getDiscountRanges();

        public abstract double getPointsAccumulated();

        public abstract double getPointsAvailable();

        public abstract String getCurrencyName();

        public abstract double getPointsExchangeRate();

        public abstract String getDescription();

        public abstract double getSpentCurrent();

        public abstract String getCountingUtil();

        public static Builder builder() {
            return new PointsDiscountValue.Builder();
        }

        public abstract static class Builder {

            public abstract Builder setDiscount(int i);

            public abstract Builder setSpent(double v);

            public abstract Builder setCurrencySuffix(String cur);

            public abstract Builder setDiscountRanges(List<DiscountRange> discountRanges);

            public abstract Builder setPointsAccumulated(double v);

            public abstract Builder setPointsAvailable(double v);

            public abstract Builder setCurrencyName(String cur);

            public abstract Builder setPointsExchangeRate(double val);

            public abstract Builder setDescription(String descr);

            public abstract Builder setSpentCurrent(double v);

            public abstract Builder setCountingUtil(String cur);

            public abstract PointsDiscount build();
        }
    }

    /**
     * Returns a new DiscountCardValue builder per call; DiscountCardMapper.toDiscountCard calls
     * every one of the eight setters below before build().
     */
    public static Builder builder() {
        return new DiscountCardValue.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setId(long id);

        public abstract Builder setCompany(Company2 company);

        public abstract Builder setCover(String cover);

        public abstract Builder setCode(String code);

        public abstract Builder setType(DiscountType type);

        public abstract Builder setDetails(DiscountBase details);

        public abstract Builder setReceivePush(boolean receivePush);

        public abstract Builder setFavorite(boolean favorite);

        public abstract DiscountCard build();
    }
}
