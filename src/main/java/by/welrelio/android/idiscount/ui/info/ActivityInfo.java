/*
 * An information screen: onCreate inflates the layout, renders the info string resource as HTML
 * into its text view and installs the bound toolbar as the action bar with an up arrow, and
 * onStart sets the screen title.
 */
package by.welrelio.android.idiscount.ui.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.base.BaseActivity;

public class ActivityInfo extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static Intent newIntent(Context context) {

        return new Intent(context, ActivityInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info);

        TextView infoText = (TextView) findViewById(R.id.tv_info_text);
        infoText.setText(Html.fromHtml((String) getText(R.string.info_text)));

        // Relies on the toolbar field already being assigned by ActivityInfo_ViewBinding, and
        // getSupportActionBar below then returns the bar that wraps this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onStart() {

        super.onStart();

        // The title is set on every start rather than once in onCreate, so it is applied again
        // each time the screen becomes visible.
        getSupportActionBar().setTitle(R.string.title_info);
    }
}
