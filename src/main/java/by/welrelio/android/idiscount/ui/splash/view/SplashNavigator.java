/*
 * Navigation callbacks the splash view implements to open the main or authorization screens.
 */
package by.welrelio.android.idiscount.ui.splash.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;

public interface SplashNavigator extends MvpView {
	void openMainScreen();
	void openAuthorizationScreen();
}
