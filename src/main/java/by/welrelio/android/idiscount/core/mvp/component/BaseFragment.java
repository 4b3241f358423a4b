package by.welrelio.android.idiscount.core.mvp.component;

import android.os.Bundle;

import by.welrelio.android.idiscount.core.mvp.component.holder.PresenterHolder;
import by.welrelio.android.idiscount.core.mvp.view.MvpView;

public abstract class BaseFragment<Component extends PresenterProvider, View extends MvpView>
        extends by.welrelio.android.idiscount.ui.fragment.base.BaseAppFragment {

    private PresenterHolder<Component, View> presenterHolder;
    
    private ComponentFactory<Component> componentFactory;

    public BaseFragment() {
        this.presenterHolder = new PresenterHolder<>();
        this.componentFactory = FragmentComponentFactory.create(this);
    }

    protected abstract Component createComponent();

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        this.presenterHolder.attach(savedInstanceState, i(), this.componentFactory);
    }

    @Override
    public void a(android.view.View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        this.presenterHolder.attachView((View) this);
    }

    @Override
    public void e(Bundle outState) {
        super.e(outState);
        this.presenterHolder.saveState(outState);
    }

    @Override
    public void g() {
        super.g();
        this.presenterHolder.pause(this);
    }

    @Override
    public void p_() {
        super.p_();
        this.presenterHolder.startPresenter();
    }

    @Override
    public void v_() {
        super.v_();
        this.presenterHolder.resumePresenter();
    }

    @Override
    public void w() {
        super.w();
        this.presenterHolder.onFragmentDestroy(this);
    }

    public Component getComponent() {
        return this.presenterHolder.getComponent();
    }
}
