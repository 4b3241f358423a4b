package by.welrelio.android.idiscount.core.mvp.view;

/**
 * Marker interface for views driven by a presenter in the MVP pattern.
 */
public interface MvpView {

}
