/*
 * Fragment base that binds the component from createComponent to the fragment lifecycle through a
 * PresenterHolder. onCreate passes saved state and arguments to the holder, which reuses the
 * component cached under the saved identifier or builds one through FragmentComponentFactory. The
 * view is attached in onViewCreated and detached in onDestroyView; onStart and onStop reach the
 * presenter's onStart and onPause, and onDestroy lets the holder release the component when the
 * activity finishes or the fragment is removed without saved state.
 */
package by.welrelio.android.idiscount.core.mvp.component;

import android.os.Bundle;

import by.welrelio.android.idiscount.core.mvp.component.holder.PresenterHolder;
import by.welrelio.android.idiscount.core.mvp.view.MvpView;

public abstract class BaseFragment<Component extends PresenterProvider, View extends MvpView>
        extends by.welrelio.android.idiscount.ui.fragment.base.BaseFragment {

    private PresenterHolder<Component, View> presenterHolder;
    
    private ComponentFactory<Component> componentFactory;

    public BaseFragment() {
        this.presenterHolder = new PresenterHolder<>();
        this.componentFactory = FragmentComponentFactory.create(this);
    }

    protected abstract Component createComponent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenterHolder.attach(savedInstanceState, getArguments(), this.componentFactory);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.presenterHolder.attachView((View) this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.presenterHolder.saveState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.presenterHolder.pause(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenterHolder.startPresenter();
    }

    @Override
    public void onStop() {
        super.onStop();
        // resumePresenter calls the presenter's onPause and clears the restored flag that
        // saveState sets.
        this.presenterHolder.resumePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenterHolder.onFragmentDestroy(this);
    }

    public Component getComponent() {
        return this.presenterHolder.getComponent();
    }
}
