package by.welrelio.android.idiscount.ui.addusercard.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.check.permission.PermissionChecker;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.image.ImageDataSource;
import by.welrelio.android.idiscount.ui.addusercard.model.mapper.AddUserCardRouter;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardPresenter;

import f.h_2;

public class AddUserCardModule {

	public AddUserCardPresenter providePresenter(AppComponent context, h_2 ioScheduler, h_2 mainScheduler,
																				AddUserCardInteractor addUserCardInteractor) {
		return new AddUserCardPresenter(context, ioScheduler, mainScheduler, addUserCardInteractor);
	}

	public AddUserCardInteractor provideInteractor(CardDataSource cardRepository,
                                            ImageDataSource userRepository,
                                            AddUserCardRouter router,
                                            PermissionChecker resources) {
		return new AddUserCardInteractor(cardRepository, userRepository, router, resources);
	}

	public AddUserCardRouter provideRouter() {
		return new AddUserCardRouter();
	}
}
