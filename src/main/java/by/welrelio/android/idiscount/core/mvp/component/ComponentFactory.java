/*
 * Supplies a component; PresenterHolder calls get on a cache miss.
 */
package by.welrelio.android.idiscount.core.mvp.component;

public interface ComponentFactory<C> {

    C get();

}
