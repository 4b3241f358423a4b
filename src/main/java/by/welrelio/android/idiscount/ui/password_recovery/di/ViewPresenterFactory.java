package by.welrelio.android.idiscount.ui.password_recovery.di;

import f.h_2;

import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryModel;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryPresenter;

/**
 * A factory for
 * {@link PasswordRecoveryModule#providePresenter}.
 */
public final class ViewPresenterFactory implements a.a.b_2 {

    private final PasswordRecoveryModule module;
    private final javax.a.a_2<AppComponent> appProvider;
    private final javax.a.a_2<h_2> ioSchedulerProvider;
    private final javax.a.a_2<h_2> mainSchedulerProvider;
    private final javax.a.a_2<PasswordRecoveryModel> modelProvider;

    public ViewPresenterFactory(
            PasswordRecoveryModule module,
            javax.a.a_2<AppComponent> appProvider,
            javax.a.a_2<h_2> ioSchedulerProvider,
            javax.a.a_2<h_2> mainSchedulerProvider,
            javax.a.a_2<PasswordRecoveryModel> modelProvider
    ) {
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert ioSchedulerProvider != null;
        this.ioSchedulerProvider = ioSchedulerProvider;
        assert mainSchedulerProvider != null;
        this.mainSchedulerProvider = mainSchedulerProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object b() {
        return createPresenter();
    }

    public PasswordRecoveryPresenter createPresenter() {
        return a.a.c_2.a(
                module.providePresenter(
                        appProvider.b(),
                        ioSchedulerProvider.b(),
                        mainSchedulerProvider.b(),
                        modelProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static a.a.b_2<PasswordRecoveryPresenter> create(
            PasswordRecoveryModule module,
            javax.a.a_2<AppComponent> appProvider,
            javax.a.a_2<h_2> ioSchedulerProvider,
            javax.a.a_2<h_2> mainSchedulerProvider,
            javax.a.a_2<PasswordRecoveryModel> modelProvider
    ) {
        return new ViewPresenterFactory(
                module, appProvider, ioSchedulerProvider, mainSchedulerProvider, modelProvider
        );
    }

}
