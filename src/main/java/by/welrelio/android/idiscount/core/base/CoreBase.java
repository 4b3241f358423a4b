/*
 * Declares an empty public class with no fields or methods.
 */
package by.welrelio.android.idiscount.core.base;

public class CoreBase {
}
