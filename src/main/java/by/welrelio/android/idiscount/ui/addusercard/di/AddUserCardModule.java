/*
 * Holds the plain construction methods for the add-card screen's objects. Each call builds a new
 * instance and keeps nothing, so any reuse must come from whoever calls these methods. The
 * factories in this package call these methods from their get() methods, and the presenter
 * receives the interactor built from the data sources, the mapper and the permission checker.
 */
package by.welrelio.android.idiscount.ui.addusercard.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.check.permission.PermissionChecker;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.image.ImageDataSource;
import by.welrelio.android.idiscount.ui.addusercard.mapper.UserDiscountMapper;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardPresenter;

import rx.Scheduler;

public class AddUserCardModule {

	public AddUserCardPresenter providePresenter(AppComponent context, Scheduler ioScheduler, Scheduler mainScheduler,
																				AddUserCardInteractor addUserCardInteractor) {
		return new AddUserCardPresenter(context, ioScheduler, mainScheduler, addUserCardInteractor);
	}

	public AddUserCardInteractor provideInteractor(CardDataSource cardRepository,
                                            ImageDataSource userRepository,
                                            UserDiscountMapper router,
                                            PermissionChecker resources) {
		return new AddUserCardInteractor(cardRepository, userRepository, router, resources);
	}

	/**
	 * Needs no inputs; the result feeds the third argument of provideInteractor.
	 */
	public UserDiscountMapper provideRouter() {
		return new UserDiscountMapper();
	}
}
