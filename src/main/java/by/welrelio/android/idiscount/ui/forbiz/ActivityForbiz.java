/*
 * Static screen that shows the for-business layout. Callers get an intent from createIntent or
 * newIntent, which build the same intent. The toolbar's home button goes back, and
 * btnOpenMarketOnClick opens the app store page through RateAppDialogs.
 */
package by.welrelio.android.idiscount.ui.forbiz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.base.BaseActivity;
import by.welrelio.android.idiscount.ui.fragment.RateAppDialogs;

public class ActivityForbiz extends BaseActivity {

    Toolbar toolbar;

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityForbiz.class);
    }

    /**
     * Same intent as createIntent.
     */
    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before setupToolbar runs, with the toolbar field passed as it stands.
        setContentView(R.layout.activity_forbiz);
        setupToolbar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button; the item is consumed by returning
        // true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void btnOpenMarketOnClick() {
        RateAppDialogs.openMarket(this);
    }
}
