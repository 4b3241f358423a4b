package by.welrelio.android.idiscount.ui.card.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;

public interface BaseCardView extends MvpView {
    void setCardTitle(String title);
    void setCardId(long id);
    void showCard(DiscountCard card);
    void showPartnerName(String partnerName);
    void setFavorite(boolean isFavorite);
    void showPhone(String phone);
    void showEmail(String email);
    void showProgress();
    void hideProgress();
    void showError();
    void hideError();
    void showPushState();
    void showShopItems();
}
