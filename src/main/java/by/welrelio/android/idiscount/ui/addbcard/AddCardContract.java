/*
 * Defines both sides of the add-card screen's MVP pair. The presenter loads, scans, creates and
 * updates BusinessCard objects, and the view shows the card, the progress states and the errors
 * the presenter reports back; AddCardPresenterImpl implements the presenter side.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.content.Context;
import android.net.Uri;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.mvp.presenter.Presenter;
import by.welrelio.android.idiscount.core.mvp.view.MvpView;

public interface AddCardContract {
    interface AddCardPresenter extends Presenter<AddCardView> {
        void loadCard(int id);

        void scanImage(Context context, Uri image);

        void setCard(BusinessCard card);

        void createCard(BusinessCard businessCard);

        void updateCard(BusinessCard businessCard);
    }

    interface AddCardView extends MvpView {
        void showCard(final BusinessCard businessCard);

        /**
         * AddCardPresenterImpl passes card.getId().intValue() here, which is widened to long.
         */
        void openCard(long id);

        void showScanning();

        void showCreatingProgress();

        void showUpdatingProgress();

        void hideProgress();

        void showNetworkError();

        void showGenericError();
    }
}
