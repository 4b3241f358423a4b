/*
 * Data for a club card: an id, a name, a logo URL, a barcode and a list of partner items.
 * ClubPartnerItem describes one partner and sorts by name, ignoring case. Its favourite flag is
 * the only state that can change after construction.
 */
package by.welrelio.android.idiscount.ui.clubcard.model;

import java.util.List;

public class ClubCardData {

    private final long id;
    private final String name;
    private final String logoUrl;
    /**
     * The list is kept exactly as passed in; getPartners and getDiscounts both return this same
     * reference.
     */
    private final List<ClubPartnerItem> partners;
    private final String barcode;

    public ClubCardData(long id, String name, String logoUrl, List<ClubPartnerItem> partners, String barcode) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
        this.partners = partners;
        this.barcode = barcode;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public List<ClubPartnerItem> getPartners() {
        return partners;
    }

    /**
     * Returns the same list object as getPartners, so a change made through one is seen through
     * the other.
     */
    public List<ClubPartnerItem> getDiscounts() {
        return partners;
    }

    public String getBarcode() {
        return barcode;
    }

    public static class ClubPartnerItem implements Comparable<ClubPartnerItem> {

        /**
         * Boxed, while getId returns a primitive long, so a partner built with a null id throws
         * NullPointerException when getId is called.
         */
        private final Long id;
        private final String name;
        private final String category;
        private final String discountAndType;
        private final String logoUrl;
        /**
         * The only mutable field, changed through setFavorite, for example when the user toggles a
         * favourite in place.
         */
        private boolean favourite;
        private final int discount;
        private final int cardType;
        private final boolean discountHidden;

        public ClubPartnerItem(Long id, String name, String category, String discountAndType, String logoUrl,
                               boolean favourite, int discount, int cardType, boolean discountHidden) {
            this.id = id;
            this.name = name;
            this.category = category;
            this.discountAndType = discountAndType;
            this.logoUrl = logoUrl;
            this.favourite = favourite;
            this.discount = discount;
            this.cardType = cardType;
            this.discountHidden = discountHidden;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }

        public String getDiscountAndType() {
            return discountAndType;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public boolean isFavourite() {
            return favourite;
        }

        public void setFavorite(boolean favourite) {
            this.favourite = favourite;
        }

        public int getDiscount() {
            return discount;
        }

        public int getCardType() {
            return cardType;
        }

        public boolean isDiscountHidden() {
            return discountHidden;
        }

        @Override
        public int compareTo(ClubPartnerItem other) {
            return name.compareToIgnoreCase(other.name);
        }
    }
}
