/*
 * Defers component creation to a BaseActivity: get calls the activity's createComponent, and
 * PresenterHolder invokes get only when no component is cached under the activity's identifier.
 */
package by.welrelio.android.idiscount.core.mvp.component;

final class ActivityComponentFactory implements ComponentFactory {

    private final BaseActivity activity;

    private ActivityComponentFactory(BaseActivity activity) {
        this.activity = activity;
    }

    public static ComponentFactory create(BaseActivity activity) {
        return new ActivityComponentFactory(activity);
    }

    @Override
    public Object get() {
        return this.activity.createComponent();
    }

}
