/*
 * Contract for the add-card screen in the MVP setup. A presenter reads the form through the get
 * methods and isFormValid, and pushes state back through the show, set and open methods. Images
 * for the card, such as its photo, barcode, front, back, logo and preview, arrive as File objects.
 * The card type appears in two forms: showCardType takes a CardType, while isCardTypeSupported and
 * setCardType take a raw int.
 */
package by.welrelio.android.idiscount.ui.addusercard.view;

import by.welrelio.android.idiscount.core.mvp.view.MvpView;
import by.welrelio.android.idiscount.ui.addusercard.model.CardType;

import java.io.File;

public interface AddUserCardView extends MvpView {

    void showLoading();

    void hideLoading();

    void showCardNumberError();

    void showNameError();

    /**
     * Reports the view's own judgement of the form, which the presenter can check before reading
     * field values.
     */
    boolean isFormValid();

    String getCardNumber();

    String getCardName();

    String getCardCode();

    String getCardDate();

    String getCardComment();

    String getCardBarcode();

    String getCardAlias();

    void clearForm();

    void showDatePicker();

    void showScanner();

    void finishScreen();

    void showCardCreated();

    void showTemplateError();

    /**
     * Ties the form to an existing card id, alongside showCardById, which also takes that id.
     */
    void setCardId(long cardId);

    void showCardType(CardType type);

    void showPhoto(File photo);

    void setCardNumber(String number);

    void showCardById(long cardId);

    void showBarcodeImage(File image);

    void setCardName(String cardName);

    void showFrontImage(File frontImageFile);

    void showBackImage(File backImageFile);

    void showLogo(File logo);

    void setCardCode(String code);

    void showPreview(File previewFile);

    /**
     * Takes an int code rather than CardType, so callers holding a CardType must convert it before
     * asking.
     */
    boolean isCardTypeSupported(int cardType);

    void setCardType(int cardType);

    void showEmptyState();

    void showDuplicateCard();

    void showInvalidCardError();

    void showSaveSuccess();

    void showLoginRequired();

    void showCancelDialog();

    void openCardScanner();

    void openGallery();
}
