/*
 * Contract for a check that reports whether it currently holds.
 */
package by.welrelio.android.idiscount.check.condition;

public interface Condition {

    boolean isSatisfied();
}
