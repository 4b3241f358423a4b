/*
 * Entry screen that chooses where the app goes next. When the intent carries a link extra, it
 * passes the link to the presenter as a card link or a login link, depending on the mode extra.
 * Otherwise it asks the presenter to resolve the view type. The navigator methods then start the
 * main or authorization screen as the only activity in a fresh task.
 */
package by.welrelio.android.idiscount.ui.splash.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.repository.datasource.dynamiclink.DynamicLinkDataSource;
import by.welrelio.android.idiscount.ui.authorization.view.AuthorizationActivity;
import by.welrelio.android.idiscount.ui.main.view.MainActivity;
import by.welrelio.android.idiscount.ui.splash.injection.SplashComponentProvider;
import by.welrelio.android.idiscount.ui.splash.injection.SplashModule;
import by.welrelio.android.idiscount.util.log.DebugLog;

public class SplashActivity extends BaseActivity
		implements DynamicLinkDataSource.LinkProvider, SplashNavigator {

	public enum LaunchMode {
		CARD,
		LOGIN
	}


	public static Intent createIntent(Context context) {
		return new Intent(context, SplashActivity.class);
	}

	/**
	 * Builds the intent that onCreate reads back. Both sides must use the same two extra keys, and
	 * the mode is stored as a Serializable enum.
	 */
	public static Intent createDeepLinkIntent(Context context, LaunchMode key, String link) {
		Intent intent = new Intent(context, SplashActivity.class);
		intent.putExtra("KEY_DYNAMIC_LINK", link);
		intent.putExtra("KEY_MODE", key);
		return intent;
	}


	protected SplashComponentProvider createPresenter() {
		return DiscountApp.get(this)
				.getAppComponent()
				.plus(new SplashModule(this));
	}

	@Override
	protected PresenterProvider createPresenterProvider() {
		return createPresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// A link extra with a missing or unknown mode matches neither branch below, so this method
		// makes no presenter call at all.
		if (null != getIntent() && getIntent().hasExtra("KEY_DYNAMIC_LINK")) {
			LaunchMode launchMode = (LaunchMode)getIntent().getSerializableExtra("KEY_MODE");
			if (launchMode == LaunchMode.CARD) {
				DebugLog.log("CARD MODE");
				((SplashComponentProvider) this.getComponent()).getPresenter()
						.loadCardLink(getIntent().getStringExtra("KEY_DYNAMIC_LINK"));
			} else if (launchMode == LaunchMode.LOGIN) {
				DebugLog.log("LOGIN MODE");
				((SplashComponentProvider) this.getComponent()).getPresenter().
						loadLoginLink(getIntent().getStringExtra("KEY_DYNAMIC_LINK"));
			}
		} else {
			((SplashComponentProvider) this.getComponent()).getPresenter().resolveViewType();
		}
	}

	@Override
	public void openMainScreen() {
		Intent intent = MainActivity.getStartIntent(SplashActivity.this);
		// NEW_TASK together with CLEAR_TASK removes the splash screen from the back stack, so Back
		// from the next screen cannot return here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	@Override
	public void openAuthorizationScreen() {
		Intent intent = AuthorizationActivity.createIntent(SplashActivity.this);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}
}
