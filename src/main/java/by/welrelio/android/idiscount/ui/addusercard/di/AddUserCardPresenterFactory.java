/*
 * Builds an AddUserCardPresenter on each get() by drawing the app component, two schedulers and an
 * interactor from their providers and handing them to AddUserCardModule.providePresenter. The
 * module and providers are fixed at construction, and create only forwards to the constructor. A
 * null presenter from the module becomes a NullPointerException with the given message.
 */
package by.welrelio.android.idiscount.ui.addusercard.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

import javax.inject.Provider;

public final class AddUserCardPresenterFactory implements Factory<AddUserCardPresenter> {
	private final AddUserCardModule module;

	private final Provider<AppComponent> contextProvider;

	private final Provider<Scheduler> ioSchedulerProvider;

	private final Provider<Scheduler> mainSchedulerProvider;

	private final Provider<AddUserCardInteractor> interactorProvider;

	public AddUserCardPresenterFactory(AddUserCardModule module, Provider<AppComponent> contextProvider,
			Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
			Provider<AddUserCardInteractor> interactorProvider) {
		// Null arguments are caught here only when assertions are enabled.
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert ioSchedulerProvider != null;
		this.ioSchedulerProvider = ioSchedulerProvider;
		assert mainSchedulerProvider != null;
		this.mainSchedulerProvider = mainSchedulerProvider;
		assert interactorProvider != null;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public AddUserCardPresenter get() {
    // Both scheduler providers have the same type, so swapping the io and main arguments would
    // still compile. The order must stay io first, then main, to match providePresenter.
    return Preconditions.checkNotNull(
        module.providePresenter(
            contextProvider.get(),
            ioSchedulerProvider.get(),
            mainSchedulerProvider.get(),
            interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Gives the same result as calling the constructor, but returns the factory through its
	 * Factory interface.
	 */
	public static Factory<AddUserCardPresenter> create(AddUserCardModule module,
      Provider<AppComponent> contextProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<AddUserCardInteractor> interactorProvider) {
    return new AddUserCardPresenterFactory(
        module, contextProvider, ioSchedulerProvider, mainSchedulerProvider, interactorProvider);
  }
}
