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

import f.i_2;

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

  public i_2<ScanResult> scanCode(String linkUrl) {
    return remoteDataSource.fetchLinkUrl(linkUrl)
        .a(url -> resolveReversed(linkUrl, url));
  }

  // Takes the scanned code first and the fetched value second, then swaps them.
  final i_2<ScanResult> resolveReversed(String url, String linkUrl) {
    return resolveScanResult(linkUrl, url);
  }

  public i_2<ScanResult> resolveScanResult(String linkUrl, String url) {
    return StringUtils.isEmpty(linkUrl)
        ? i_2.a(new ScanResult.Barcode(url))
        : resolveCode(linkUrl);
  }

  private i_2<ScanResult> resolveCode(String code) {
    return !config.isSatisfied()
        ? i_2.a(new ScanResult.Dismissed())
        : remoteDataSource.createDynamicLink(code)
            .a(this::mapDynamicLinkResponse);
  }

  // Link type 20 is a business card link.
  private i_2<ScanResult> mapDynamicLinkResponse(DynamicLinkResponse response) {
    return !response.isAlreadyExists()
        ? response.getType() == 20
            ? localDataSource.fetchCard(response.getId())
            .b(QrScannerInteractor::toBusinessCardResult)
            : i_2.a(new ScanResult.Retry())
        : response.getType() == 20
            ? i_2.a(new ScanResult.ExistingCard(response.getId()))
            : i_2.a(new ScanResult.Failure());
  }

  private static ScanResult toBusinessCardResult(BusinessCard businessCard) {
    return new ScanResult.NewCard(businessCard.getId());
  }

  public boolean isLoggedIn() {
    return session.hasCameraPermission();
  }
}
