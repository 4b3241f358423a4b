/*
 * Closed set of outcomes that a QR scan can produce. Failure, Dismissed and Retry carry no data.
 * NewCard and ExistingCard each hold a card id that is fixed at construction, and Barcode holds
 * the scanned text.
 */
package by.welrelio.android.idiscount.ui.qrscanner.model;

public abstract class ScanResult {
  public static class Failure extends ScanResult {
  }

  public static class Dismissed extends ScanResult {
  }

  public static class Retry extends ScanResult {
  }

  public static class NewCard extends ScanResult {
    private final long cardId;

    public NewCard(long cardId) {
      this.cardId = cardId;
    }

    public long getCardId() {
      return cardId;
    }
  }

  /**
   * The text is passed on without changes; the activity shows it in a dialog and hands it to
   * AppUtils.openUrl.
   */
  public static class Barcode extends ScanResult {
    private final String text;

    public Barcode(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }
  }

  public static class ExistingCard extends ScanResult {
    private final long cardId;

    public ExistingCard(long cardId) {
      this.cardId = cardId;
    }

    public long getCardId() {
      return cardId;
    }
  }
}
