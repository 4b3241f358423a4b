package by.welrelio.android.idiscount.ui.businesscard;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;
import by.welrelio.android.idiscount.core.mvp.view.MvpView;

/**
 * Class to keep all view and presenter contracts
 */
public interface BusinessCardContract {

    /**
     * Interface to represent MVP view layer contract
     */
    interface View2 extends MvpView {

        void showProgress();

        void showCard(BusinessCard card);

        void showCardById(long rootBusinessCardId);

        void showNotFoundError();

        void showLoadError();

        void hideProgress();

        void showSavedCard(BusinessCard card);
    }

    /**
     * Interface to represent MVP presenter layer contract
     */
    interface Presenter extends by.welrelio.android.idiscount.core.mvp.presenter.Presenter<View2> {

        void deleteCard(int rootBusinessCardId);

        void savePhone(int phoneId, Phone phone);

        void loadCard(int rootBusinessCardId);
    }
}
