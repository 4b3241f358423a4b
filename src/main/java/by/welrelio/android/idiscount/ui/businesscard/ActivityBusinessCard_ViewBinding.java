/*
 * Connects the views of ActivityBusinessCard's layout to the activity's package-visible fields,
 * and later clears them. The constructor looks up each id under source and writes the view
 * straight into the matching target field. A missing view, or one of the wrong class, fails here
 * at bind time, not later at first use. unbind nulls every field and then drops the target, so
 * bindings can be cleared only once.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.InkPageIndicator;

public class ActivityBusinessCard_ViewBinding<T extends ActivityBusinessCard> implements Unbinder {
  protected T target;

  public ActivityBusinessCard_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the lookup fails.
    target.vpBusinessCardCovers = Utils.findRequiredViewAsType(source, R.id.vp_business_card_covers, "field 'vpBusinessCardCovers'", ViewPager.class);
    target.inkBusinessCardIndicator = Utils.findRequiredViewAsType(source, R.id.ink_business_cards_indicator, "field 'inkBusinessCardIndicator'", InkPageIndicator.class);
    target.tvOrganizationAndPositionStuff = Utils.findRequiredViewAsType(source, R.id.tv_organization_and_position_stuff, "field 'tvOrganizationAndPositionStuff'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llEmails = Utils.findRequiredViewAsType(source, R.id.ll_emails, "field 'llEmails'", ViewGroup.class);
    target.llPhones = Utils.findRequiredViewAsType(source, R.id.ll_phones, "field 'llPhones'", ViewGroup.class);
    // llAddresses is read from R.id.ll_coordinates, the same id as the @BindView on the activity
    // field, so the names differ on purpose.
    target.llAddresses = Utils.findRequiredViewAsType(source, R.id.ll_coordinates, "field 'llAddresses'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The divider fields are plain Views, so they are looked up without a class check.
    target.divider = Utils.findRequiredView(source, R.id.organization_note_divider, "field 'divider'");
    target.personalInfo = Utils.findRequiredViewAsType(source, R.id.cv_personal_info, "field 'personalInfo'", ViewGroup.class);
    target.fabBusinessCardShare = Utils.findRequiredViewAsType(source, R.id.fab_business_card_share, "field 'fabBusinessCardShare'", FloatingActionButton.class);
    target.cvSecondaryInfo = Utils.findRequiredViewAsType(source, R.id.cv_secondary_info, "field 'cvSecondaryInfo'", ViewGroup.class);
    target.topEmailDivider = Utils.findRequiredView(source, R.id.top_email_divider, "field 'topEmailDivider'");
    target.bottomEmailDivider = Utils.findRequiredView(source, R.id.bottom_email_divider, "field 'bottomEmailDivider'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  /**
   * Releasing the view references lets the activity's views be collected once the binding is no
   * longer needed.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second call fails here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpBusinessCardCovers = null;
    target.inkBusinessCardIndicator = null;
    target.tvOrganizationAndPositionStuff = null;
    target.tvNote = null;
    target.llEmails = null;
    target.llPhones = null;
    target.llAddresses = null;
    target.toolbar = null;
    target.divider = null;
    target.personalInfo = null;
    target.fabBusinessCardShare = null;
    target.cvSecondaryInfo = null;
    target.topEmailDivider = null;
    target.bottomEmailDivider = null;
    target.tvName = null;

    this.target = null;
  }
}
