package by.welrelio.android.idiscount.core.mvp.component.holder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import by.welrelio.android.idiscount.core.mvp.component.ComponentFactory;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.core.mvp.view.MvpView;

import java.util.UUID;

/**
 * <p>Util class for attach/detach Presenter,
 * {@link MvpView} and save/restore {@link PresenterCache presenters}
 * for Fragment and Activity.</p>
 *
 * @param <C> Component that provides Presenter, should extend {@link PresenterProvider}
 * @param <V> MvpView, should extend {@link MvpView}
 */
public class PresenterHolder<C extends PresenterProvider, V extends MvpView> {

    private boolean restored;

    private String identifier;

    private C component;

    /**
     * Attaching the Presenter and save its state in cache
     * Should be called in the onCreate method of Fragment/Activity.
     *
     */
    public void attach(Bundle savedInstanceState, Bundle arguments, ComponentFactory<C> componentFactory) {
        if (savedInstanceState == null) {
            this.identifier = UUID.randomUUID().toString();
        } else {
            this.identifier = savedInstanceState.getString("identifier");

            this.restored = false;
        }

        this.component = PresenterCache.getInstance().get(identifier);

        if (component == null) {
            this.component = componentFactory.get();
            PresenterCache.getInstance().put(identifier, this.component);
            this.component.getPresenter().onResume();
        }
    }

    /**
     * Attaching the View to the presenter.
     *
     */
    public void attachView(V view) {
        if (this.component != null) {
            this.component.getPresenter().attachView(view);
        }
    }

    public void startPresenter() {
        if (this.component != null) {
            this.component.getPresenter().onStart();
        }
    }

    public void resumePresenter() {
        this.restored = false;

        if (this.component != null) {
            this.component.getPresenter().onPause();
        }
    }

    /**
     * Save the Presenter state
     * Should be called in the onSaveInstanceState method of Fragment/Activity.
     *
     */
    public void saveState(Bundle outState) {
        outState.putString("identifier", this.identifier);

        if (this.component != null) {
            this.restored = true;
        }
    }

    /**
     * Detaching the view from the presenter and release it
     * if the host activity is finishing.
     *
     */
    public void pause(Fragment fragment) {
        if (this.component != null) {
            this.component.getPresenter().detachView();

            final Activity activity = fragment.getActivity();

            if (activity != null) {
                if (activity.isFinishing()) {
                    releasePresenter();
                }
            }
        }
    }

    /**
     * Destroy fragment.
     *
     */
    public void onFragmentDestroy(Fragment fragment) {
        if (this.component != null) {
            if (fragment.getActivity().isFinishing()) {
                this.component.getPresenter().onDestroy();
                releasePresenter();
            } else if (fragment.isRemoving() && !this.restored) {
                this.component.getPresenter().onDestroy();
                releasePresenter();
            }
        }
    }

    public void onActivityDestroy(Activity activity) {
        if (this.component != null) {
            if (activity.isFinishing()) {
                this.component.getPresenter().onDestroy();
                releasePresenter();
            } else if (!this.restored) {
                this.component.getPresenter().onDestroy();
                releasePresenter();
            }
        }
    }

    private void releasePresenter() {
        PresenterCache.getInstance().remove(identifier);
    }

    public C getComponent() {
        return this.component;
    }

}
