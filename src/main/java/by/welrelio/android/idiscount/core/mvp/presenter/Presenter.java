/*
 * Lifecycle contract for a presenter: attaching and detaching a view, plus start, resume, pause
 * and destroy callbacks.
 */
package by.welrelio.android.idiscount.core.mvp.presenter;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;

public interface Presenter<V extends MvpView> {

    void onStart();

    void attachView(V view);

    void detachView();

    void onResume();

    void onPause();

    void onDestroy();
}
