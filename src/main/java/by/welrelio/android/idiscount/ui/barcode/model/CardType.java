/*
 * Kinds of barcode the screen handles; USER_CARD is only displayed, while CARD and COUPON are also
 * looked up.
 */
package by.welrelio.android.idiscount.ui.barcode.model;

public enum CardType {
    CARD,
    USER_CARD,
    COUPON
}
