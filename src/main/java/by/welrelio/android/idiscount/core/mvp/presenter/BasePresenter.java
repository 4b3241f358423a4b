package by.welrelio.android.idiscount.core.mvp.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.proxy.ViewProxyFactory;
import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import f.h_2;
import f.i_2;
import f.j_2;
import f.k_2;
import f.l;
import g.a.a_2;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

@SuppressWarnings("unchecked")
public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {

    private h_2 subscribeScheduler, observeScheduler;

    protected AppComponent errorHandler;

    private WeakReference<V> viewReference;

    private V view;

    private f.k.b_2 subscriptions = new f.k.b_2();

    @Deprecated
    public BasePresenter() {
        resolveViewType();
    }

    public BasePresenter(AppComponent errorHandler, h_2 subscribeScheduler, h_2 observeScheduler) {
        this.errorHandler = errorHandler;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        resolveViewType();
    }

    /**
     * Finds the view interface among the generic type arguments and creates a
     * no-op proxy of it, used while no view is attached.
     */
    private void resolveViewType() {
        try {
            Class<?> classType = getClass();
            Class<?> viewClass = null;
            while (viewClass == null) {
                Type type = classType.getGenericSuperclass();
                while (!(type instanceof ParameterizedType)) {
                    classType = classType.getSuperclass();
                    type = classType.getGenericSuperclass();
                }
                Type[] parameterizedType = ((ParameterizedType) type).getActualTypeArguments();
                for (Type parameter : parameterizedType) {
                    Class<?> v = (Class<?>) parameter;
                    if (v.isInterface() && extendsMvpView(v)) {
                        viewClass = v;
                        break;
                    }
                }
                classType = classType.getSuperclass();
            }

            this.view = (V) ViewProxyFactory.createProxy(viewClass);
        } catch (final Throwable e) {
            throw new IllegalArgumentException(
                    "The generic type <V extends MvpView> must be the first generic type argument of class "
                            + getClass().getSimpleName()
                            + " (per convention). "
                            + "Otherwise we can't determine which type of View this Presenter coordinates.",
                    e);
        }
    }

    private boolean extendsMvpView(Class<?> clazz) {
        if (clazz.equals(MvpView.class)) {
            return true;
        }
        Class<?>[] interfaces = clazz.getInterfaces();
        for (Class<?> iface : interfaces) {
            if (extendsMvpView(iface)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void attachView(V view) {
        viewReference = new WeakReference<>(view);
    }

    @Override
    public void onStart() {
        //NOP
    }

    protected V getView() {
        if (viewReference != null) {
            final V v = viewReference.get();
            if (v == null) {
                return view; /* no-op */
            } else {
                return v;
            }
        } else {
            return view; /* no-op */
        }
    }

    @Override
    public void detachView() {
        if (viewReference != null) {
            viewReference.clear();
            viewReference = null;
        }
    }

    @Override
    public void onResume() {
        //NOP
    }

    @Override
    public void onPause() {
        //NOP
    }

    @Override
    public void onDestroy() {
        subscriptions.c();
    }

    protected void addSubscription(l subscription) {
        subscriptions.a(subscription);
    }

    static i_2 applySingleHandling(f.c.a_2 doOnError, f.c.a_2 doAfterTerminates, i_2 single) {
        return single.a(doOnError)
                .b(doAfterTerminates)
                .c(doAfterTerminates);
    }

    protected <T> i_2.b_2<T, T> singleTransformer(f.c.a_2 doOnError, f.c.a_2 doAfterTerminates) {
        return SingleHandlingFunction.create(doOnError, doAfterTerminates);
    }

    static f.e_2 applyIoMainSchedulers(f.e_2 obs) {
        return obs.a(f.a.b.a_2.a());
    }

    protected <T> f.e_2.c_2<T, T> defaultObservableTransformer() {
        if (observeScheduler == null && subscribeScheduler == null) {
            return IoMainObservableFunction.get();
        } else {
            return ViewObservableFunction.create(this);
        }
    }

    protected <T> i_2.b_2<T, T> defaultSingleTransformer() {
        if (observeScheduler == null && subscribeScheduler == null) {
            return IoMainSingleFunction.get();
        } else {
            return SingleViewFunction.create(this);
        }
    }

    protected f.a_2.c_2 defaultCompletableTransformer() {
        if (observeScheduler == null && subscribeScheduler == null) {
            return IoMainCompletableFunction.get();
        } else {
            return CompletableViewFunction.create(this);
        }
    }

    static f.a_2 applyCompletableIoMainSchedulers(f.a_2 obs) {
        return obs.a(f.a.b.a_2.a());
    }

    static i_2 applySingleIoMainSchedulers(i_2 obs) {
        return obs.a(f.a.b.a_2.a());
    }

    static f.e_2 composeObservable(f.c.a_2 doOnError, f.c.a_2 doAfterTerminates, f.e_2 obs) {
        return obs.a(doOnError)
                .b(doAfterTerminates)
                .c(doAfterTerminates);
    }

    protected <T> f.e_2.c_2<T, T> observableTransformer(f.c.a_2 doOnError, f.c.a_2 doAfterTerminates) {
        return ObservableHandlingFunction.create(doOnError, doAfterTerminates);
    }

    f.e_2 applyViewSchedulers(f.e_2 obs) {
        return obs.b(subscribeScheduler)
                .a(observeScheduler);
    }

    i_2 applySingleViewSchedulers(i_2 obs) {
        return obs.b(subscribeScheduler)
                .a(observeScheduler);
    }

    f.a_2 applyCompletableViewSchedulers(f.a_2 obs) {
        return obs.b(subscribeScheduler)
                .a(observeScheduler);
    }

    protected boolean isIoError(Throwable e) {
        return (e instanceof IOException);
    }

    public abstract class ErrorRetrySubscriber<T> extends j_2<T> {

        protected ErrorRetrySubscriber() {
            /* no-op */
        }

        @Override
        public void a(Throwable throwable) {
            a_2.a(throwable.getMessage());
            errorHandler.handleError(throwable);
            a();
        }

        public abstract void a();
    }

    public abstract class ErrorSingleSubscriber<T> extends k_2<T> {

        protected ErrorSingleSubscriber() {
            /* no-op */
        }

        @Override
        public void a(Throwable throwable) {
            errorHandler.handleError(throwable);
            onSingleError();
        }

        public abstract void onSingleError();
    }

    public abstract class CompletableCallback implements f.b_2 {

        protected CompletableCallback() {
            /* no-op */
        }

        @Override
        public void a(l d) {
            /* no-op */
        }

        @Override
        public void a(Throwable throwable) {
            errorHandler.handleError(throwable);
            a();
        }

        public abstract void a();
    }
}
