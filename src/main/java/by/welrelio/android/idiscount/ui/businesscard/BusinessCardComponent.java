/*
 * Exposes the business card presenter to callers through the PresenterProvider contract.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;

public interface BusinessCardComponent extends PresenterProvider<BusinessCardContract.Presenter> {
}
