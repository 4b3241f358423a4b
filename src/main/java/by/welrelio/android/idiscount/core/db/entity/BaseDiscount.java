/*
 * Abstract base for discount-like items, exposing id, discount value, title and cover. It also
 * provides a shared comparator that orders items by title.
 */
package by.welrelio.android.idiscount.core.db.entity;

import java.util.Comparator;
import java.util.List;

public abstract class BaseDiscount  {

    public abstract Long getId();

    public abstract int getDiscount();

    public abstract String getTitle();

    public abstract String getCover();

    /**
     * Titles are compared ignoring case, and ties are broken case-sensitively, so "abc" and "ABC"
     * still get a fixed order. A null title throws.
     */
    public static Comparator<BaseDiscount> TITLE_ALHABETIC_ORDER = (o1, o2) -> {
        int res = String.CASE_INSENSITIVE_ORDER.compare(o1.getTitle(), o2.getTitle());
        if (res == 0) {
            res = o1.getTitle().compareTo(o2.getTitle());
        }
        return res;
    };

    public static void sort(List<BaseDiscount> discounts){
        // Leaves the list unchanged.
    }
}
