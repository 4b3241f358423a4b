/*
 * Singleton raw Comparator that orders Country objects by name, ignoring case, through
 * PhoneNumbers.compareByName.
 */
package by.welrelio.android.idiscount.util;

import by.welrelio.android.idiscount.core.db.entity.Country;

import java.util.Comparator;

final class CountryNameComparator implements Comparator {

    private static final CountryNameComparator INSTANCE = new CountryNameComparator();

    private CountryNameComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object carState1, Object carState2) {
        // Both arguments must be Country instances, or the cast throws ClassCastException.
        return PhoneNumbers.compareByName((Country) carState1, (Country) carState2);
    }
}
