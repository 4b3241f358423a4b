/*
 * Base for MVP presenters. It keeps the attached view weakly and falls back to a no-op proxy of
 * the view interface, found by reflection over the subclass's generic arguments. Subscriptions
 * added by subclasses are cleared in onDestroy. With no schedulers given, the default transformers
 * only move results to the main thread; otherwise they apply the given pair. Inner subscriber
 * classes send every error to errorHandler before calling a subclass hook.
 */
package by.welrelio.android.idiscount.core.mvp.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.proxy.ViewProxyFactory;
import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import timber.log.Timber;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

@SuppressWarnings("unchecked")
public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {

    /**
     * Both are null only after the deprecated no-argument constructor, and that null pair is what
     * makes the default transformers use main-thread observation only.
     */
    private Scheduler subscribeScheduler, observeScheduler;

    /**
     * Set only by the three-argument constructor; the inner subscriber classes call handleError on
     * it from their onError methods.
     */
    protected AppComponent errorHandler;

    private WeakReference<V> viewReference;

    /**
     * Proxy created in the constructor and returned by getView whenever no live view is attached,
     * so getView does not hand back null.
     */
    private V view;

    /**
     * onDestroy clears this rather than unsubscribing it, so it stays usable for later
     * addSubscription calls.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Deprecated
    public BasePresenter() {
        resolveViewType();
    }

    public BasePresenter(AppComponent errorHandler, Scheduler subscribeScheduler, Scheduler observeScheduler) {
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
            // Each pass inspects one parameterized superclass and then climbs one level. For a
            // class declared as FooPresenter extends BasePresenter<FooView>, with FooView
            // extending MvpView, the first pass finds FooView. If no argument qualifies, the climb
            // passes Object, getSuperclass returns null, and the resulting NullPointerException is
            // rethrown below as IllegalArgumentException.
            while (viewClass == null) {
                Type type = classType.getGenericSuperclass();
                while (!(type instanceof ParameterizedType)) {
                    classType = classType.getSuperclass();
                    type = classType.getGenericSuperclass();
                }
                Type[] parameterizedType = ((ParameterizedType) type).getActualTypeArguments();
                for (Type parameter : parameterizedType) {
                    // A type argument that is not a plain Class, such as a type variable or a
                    // parameterized type, makes this cast throw, which also ends in the
                    // IllegalArgumentException.
                    Class<?> v = (Class<?>) parameter;
                    // Only interfaces count, because java.lang.reflect.Proxy can only implement
                    // interfaces.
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

    /**
     * Walks the interface hierarchy depth-first and returns true as soon as MvpView itself is
     * reached from clazz.
     */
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
        // Held weakly so the presenter does not keep a collected view reachable; getView switches
        // to the proxy once the referent is gone.
        viewReference = new WeakReference<>(view);
    }

    @Override
    public void onStart() {
        //NOP
    }

    protected V getView() {
        // Returns the live view if one is attached and not yet collected, otherwise the proxy, so
        // calls made after detach or collection go to the proxy.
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
        subscriptions.clear();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    static Single applySingleHandling(rx.functions.Action0 doOnError, rx.functions.Action0 doAfterTerminates, Single single) {
        // doOnError runs when the Single is subscribed, while doAfterTerminates is attached both
        // to unsubscribe and to success or error.
        return single.doOnSubscribe(doOnError)
                .doOnUnsubscribe(doAfterTerminates)
                .doAfterTerminate(doAfterTerminates);
    }

    protected <T> Single.Transformer<T, T> singleTransformer(rx.functions.Action0 doOnError, rx.functions.Action0 doAfterTerminates) {
        return SingleHandlingFunction.create(doOnError, doAfterTerminates);
    }

    static rx.Observable applyIoMainSchedulers(rx.Observable obs) {
        // Only moves emissions onto the Android main thread; the thread that subscribes is left
        // unchanged.
        return obs.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    protected <T> rx.Observable.Transformer<T, T> defaultObservableTransformer() {
        if (observeScheduler == null && subscribeScheduler == null) {
            return IoMainObservableFunction.get();
        } else {
            return ViewObservableFunction.create(this);
        }
    }

    protected <T> Single.Transformer<T, T> defaultSingleTransformer() {
        if (observeScheduler == null && subscribeScheduler == null) {
            return IoMainSingleFunction.get();
        } else {
            return SingleViewFunction.create(this);
        }
    }

    protected rx.Completable.Transformer defaultCompletableTransformer() {
        if (observeScheduler == null && subscribeScheduler == null) {
            return IoMainCompletableFunction.get();
        } else {
            return CompletableViewFunction.create(this);
        }
    }

    static rx.Completable applyCompletableIoMainSchedulers(rx.Completable obs) {
        return obs.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    static Single applySingleIoMainSchedulers(Single obs) {
        return obs.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    static rx.Observable composeObservable(rx.functions.Action0 doOnError, rx.functions.Action0 doAfterTerminates, rx.Observable obs) {
        return obs.doOnSubscribe(doOnError)
                .doOnUnsubscribe(doAfterTerminates)
                .doAfterTerminate(doAfterTerminates);
    }

    protected <T> rx.Observable.Transformer<T, T> observableTransformer(rx.functions.Action0 doOnError, rx.functions.Action0 doAfterTerminates) {
        return ObservableHandlingFunction.create(doOnError, doAfterTerminates);
    }

    rx.Observable applyViewSchedulers(rx.Observable obs) {
        // The schedulers are read from the fields at the time of each call.
        return obs.subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    Single applySingleViewSchedulers(Single obs) {
        return obs.subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    rx.Completable applyCompletableViewSchedulers(rx.Completable obs) {
        return obs.subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    protected Scheduler getIoScheduler() {
        return subscribeScheduler;
    }

    protected boolean isIoError(Throwable e) {
        return (e instanceof IOException);
    }

    /**
     * An inner, non-static class, so each instance is tied to a presenter and can reach its
     * errorHandler. Subclasses override the onError(), onRetry and onNext hooks rather than the Rx
     * callbacks.
     */
    public abstract class ErrorRetrySubscriber<T> extends SingleSubscriber<T> {

        protected ErrorRetrySubscriber() {
            /* no-op */
        }

        @Override
        public void onError(Throwable throwable) {
            Timber.d(throwable.getMessage());
            errorHandler.handleError(throwable);
            // onRetry by default calls the no-argument onError, so overriding onRetry replaces
            // that hook.
            onRetry();
        }

        public void onRetry() {
            onError();
        }

        public void onError() {
        }

        @Override
        public void onSuccess(T value) {
            onNext(value);
        }

        public void onNext(T value) {
        }
    }

    /**
     * Subscriber for Observables: errors go to errorHandler and then to onSingleError, while
     * subclasses still implement onNext and onCompleted.
     */
    public abstract class ErrorSingleSubscriber<T> extends Subscriber<T> {

        protected ErrorSingleSubscriber() {
            /* no-op */
        }

        @Override
        public void onError(Throwable throwable) {
            errorHandler.handleError(throwable);
            onSingleError();
        }

        public void onSingleError() {
        }
    }

    /**
     * Ignores the subscription handle it is given. Errors go to errorHandler and then to the
     * required onRequestFailed, and onCompleted is left to subclasses.
     */
    public abstract class CompletableCallback implements rx.CompletableSubscriber {

        protected CompletableCallback() {
            /* no-op */
        }

        @Override
        public void onSubscribe(Subscription d) {
            /* no-op */
        }

        @Override
        public void onError(Throwable throwable) {
            errorHandler.handleError(throwable);
            onRequestFailed();
        }

        public abstract void onRequestFailed();
    }
}
