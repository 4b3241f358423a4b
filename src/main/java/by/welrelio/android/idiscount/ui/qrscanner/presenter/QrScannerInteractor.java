/*
 * Turns a scanned QR string into a ScanResult for the presenter. The scanned text first goes to
 * fetchLinkUrl. If the fetched value is empty by StringUtils.isEmpty, the scan becomes a plain
 * barcode. Otherwise that value is checked against config and posted to createDynamicLink, whose
 * response decides between a new card, an existing card, a retry or a failure. The camera
 * permission check passes straight through to the PermissionChecker.
 */
package by.welrelio.android.idiscount.ui.qrscanner.presenter;

import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.check.permission.PermissionChecker;
import by.welrelio.android.idiscount.core.api.entity.response.DynamicLinkResponse;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.repository.datasource.dynamiclink.DynamicLinkDataSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.ui.qrscanner.model.ScanResult;
import by.welrelio.android.idiscount.util.StringUtils;

import rx.Single;

public class QrScannerInteractor extends ErrorResultMapper {

  private final DynamicLinkDataSource remoteDataSource;

  private final BusinessCardDataSource localDataSource;

  private final PermissionChecker session;

  private final Condition config;

  public QrScannerInteractor(DynamicLinkDataSource remoteDataSource, BusinessCardDataSource localDataSource,
      PermissionChecker session, Condition config) {
    this.remoteDataSource = remoteDataSource;
    this.localDataSource = localDataSource;
    this.session = session;
    this.config = config;
  }

  /**
   * For example, scanning "X" where fetchLinkUrl emits "" yields Barcode("X"); if it emits "Y",
   * then "Y" is the code sent on to resolveCode.
   */
  public Single<ScanResult> scanCode(String linkUrl) {
    return remoteDataSource.fetchLinkUrl(linkUrl)
        .flatMap(url -> resolveReversed(linkUrl, url));
  }

  // Takes the scanned code first and the fetched value second, then swaps them.
  final Single<ScanResult> resolveReversed(String url, String linkUrl) {
    return resolveScanResult(linkUrl, url);
  }

  public Single<ScanResult> resolveScanResult(String linkUrl, String url) {
    return StringUtils.isEmpty(linkUrl)
        ? Single.just(new ScanResult.Barcode(url))
        : resolveCode(linkUrl);
  }

  private Single<ScanResult> resolveCode(String code) {
    // When the condition fails, no link request is made and the result is Dismissed, which the
    // presenter shows as a no-internet error.
    return !config.isSatisfied()
        ? Single.just(new ScanResult.Dismissed())
        : remoteDataSource.createDynamicLink(code)
            .flatMap(this::mapDynamicLinkResponse);
  }

  // Link type 20 is a business card link.
  private Single<ScanResult> mapDynamicLinkResponse(DynamicLinkResponse response) {
    // A new type 20 link loads the card from the local data source and reports the card's id as
    // NewCard. An existing type 20 link yields ExistingCard with the response id. Other types give
    // Retry when new and Failure when existing.
    return !response.isAlreadyExists()
        ? response.getType() == 20
            ? localDataSource.fetchCard(response.getId())
            .map(QrScannerInteractor::toBusinessCardResult)
            : Single.just(new ScanResult.Retry())
        : response.getType() == 20
            ? Single.just(new ScanResult.ExistingCard(response.getId()))
            : Single.just(new ScanResult.Failure());
  }

  private static ScanResult toBusinessCardResult(BusinessCard businessCard) {
    return new ScanResult.NewCard(businessCard.getId());
  }

  public boolean hasCameraPermission() {
    return session.hasCameraPermission();
  }
}
