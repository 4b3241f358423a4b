/*
 * Abstract subtype of BaseAppActivity that adds nothing of its own.
 */
package by.welrelio.android.idiscount.ui.activity.base;

public abstract class BaseActivity extends BaseAppActivity {
}
