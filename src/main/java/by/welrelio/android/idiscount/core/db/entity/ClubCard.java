/*
 * Local club card record holding an id, name, logo URL, owner id, a new flag and its discounts.
 */
package by.welrelio.android.idiscount.core.db.entity;

import java.util.List;

public class ClubCard {
    /**
     * These fields are package-private, so code in the same package can write them directly;
     * discounts is private and is reached through its accessors.
     */
    long id;
    String name;
    String logoUrl;
    long ownerId;
    /**
     * The full constructor does not set this flag, so it stays false until setNew is called.
     */
    boolean isNew;
    private List<Discount> discounts;

    /**
     * Leaves every field at its default of 0, null or false.
     */
    public ClubCard() {
    }

    public ClubCard(long id, String name, String logoUrl, long ownerId, List<Discount> discounts) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
        this.ownerId = ownerId;
        this.discounts = discounts;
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

    public long getOwnerId() {
        return ownerId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }
}
