/*
 * Activity base that ties a presenter component to the activity lifecycle through a
 * PresenterHolder. onCreate has the holder reuse the component cached under the saved identifier
 * or build one through ActivityComponentFactory, then calls onComponentReady. The view is attached
 * after setContentView and again in onStart, the identifier is saved with the state, and onDestroy
 * lets the holder decide whether to release the component.
 */
package by.welrelio.android.idiscount.core.mvp.component;

import android.os.Bundle;

import by.welrelio.android.idiscount.core.mvp.component.holder.PresenterHolder;
import by.welrelio.android.idiscount.core.mvp.view.MvpView;

public abstract class BaseActivity<Component extends PresenterProvider, View extends MvpView>
        extends by.welrelio.android.idiscount.ui.activity.base.BaseAppActivity {
    
    private PresenterHolder<Component, View> presenterHolder;
    
    private ComponentFactory<Component> componentFactory;

    public BaseActivity() {
        this.presenterHolder = new PresenterHolder<>();

        this.componentFactory = ActivityComponentFactory.create(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenterHolder.attach(savedInstanceState, null, this.componentFactory);

        onComponentReady();
    }

    protected Component createComponent() {
        // Unless a subclass overrides a step, this chain ends at getComponent, which during attach
        // on a cache miss still returns null, so a subclass has to supply the component here or in
        // one of the steps below.
        return (Component) createPresenterProvider();
    }

    protected PresenterProvider createPresenterProvider() {
        return buildComponent();
    }

    protected PresenterProvider buildComponent() {
        return provideComponent();
    }

    protected PresenterProvider provideComponent() {
        return getPresenterProvider();
    }

    protected PresenterProvider getPresenterProvider() {
        return getComponent();
    }

    // Nothing to set up by default.
    @Override
    protected void init() {
    }

    protected void onComponentReady() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Attaches the activity as the view once its layout is set; onStart attaches it again
        // before starting the presenter.
        this.presenterHolder.attachView((View) this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        this.presenterHolder.attachView((View) this);
        this.presenterHolder.startPresenter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        this.presenterHolder.saveState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.presenterHolder.onActivityDestroy(this);
    }

    public Component getComponent() {
        return this.presenterHolder.getComponent();
    }
}
