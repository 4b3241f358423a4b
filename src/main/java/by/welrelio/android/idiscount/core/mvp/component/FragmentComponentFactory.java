/*
 * Routes component creation to the fragment's abstract createComponent; PresenterHolder calls get
 * only when no component is cached under the fragment's identifier.
 */
package by.welrelio.android.idiscount.core.mvp.component;

final class FragmentComponentFactory implements ComponentFactory {

    private final BaseFragment fragment;

    private FragmentComponentFactory(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public static ComponentFactory create(BaseFragment fragment) {
        return new FragmentComponentFactory(fragment);
    }

    @Override
    public Object get() {
        return this.fragment.createComponent();
    }
}
