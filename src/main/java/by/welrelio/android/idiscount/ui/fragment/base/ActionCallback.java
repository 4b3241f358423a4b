/*
 * Declares a single no-argument action hook for implementers to run.
 */
package by.welrelio.android.idiscount.ui.fragment.base;

public interface ActionCallback {

    void onAction();
}
