/*
 * Looks up each view of the add-business-card screen by resource id and stores it in a
 * package-visible field of an ActivityAddBusinessCard or subclass. unbind later clears all those
 * fields again. The constructor does every lookup at once, so the layout must already be inside
 * source when it runs. unbind works only once per instance.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.InkPageIndicator;

public class ActivityAddBusinessCard_ViewBinding<T extends ActivityAddBusinessCard> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each lookup goes through ButterKnife's Utils, which throws IllegalStateException naming the
   * quoted field when the id is absent from source or the view has another type. A layout missing
   * any of these ids therefore fails here rather than later.
   */
  public ActivityAddBusinessCard_ViewBinding(T target, View source) {
    this.target = target;

    target.inkPageIndicator = Utils.findRequiredViewAsType(source, R.id.ink_business_cards_indicator, "field 'inkPageIndicator'", InkPageIndicator.class);
    target.vpBusinessCardCovers = Utils.findRequiredViewAsType(source, R.id.vp_business_card_covers, "field 'vpBusinessCardCovers'", ViewPager.class);
    target.etFullname = Utils.findRequiredViewAsType(source, R.id.et_addbcard_full_name, "field 'etFullname'", EditText.class);
    target.etOrganization = Utils.findRequiredViewAsType(source, R.id.et_addbcard_organization, "field 'etOrganization'", EditText.class);
    target.etPositionStuff = Utils.findRequiredViewAsType(source, R.id.et_addbcard_position, "field 'etPositionStuff'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_addbcard_note, "field 'etNote'", EditText.class);
    target.llEmails = Utils.findRequiredViewAsType(source, R.id.ll_addbcard_emails, "field 'llEmails'", LinearLayout.class);
    target.llPhones = Utils.findRequiredViewAsType(source, R.id.ll_addbcard_phones, "field 'llPhones'", LinearLayout.class);
    target.llAddresses = Utils.findRequiredViewAsType(source, R.id.ll_addbcard_addresses, "field 'llAddresses'", LinearLayout.class);
    target.etAddEmailField = Utils.findRequiredViewAsType(source, R.id.et_add_email_field, "field 'etAddEmailField'", EditText.class);
    target.etAddPhoneField = Utils.findRequiredViewAsType(source, R.id.et_add_phone_field, "field 'etAddPhoneField'", EditText.class);
    target.etAddAddressField = Utils.findRequiredViewAsType(source, R.id.et_add_address_field, "field 'etAddAddressField'", EditText.class);
    target.svAddBusinessCard = Utils.findRequiredViewAsType(source, R.id.sv_add_bussines_card, "field 'svAddBusinessCard'", ScrollView.class);
    target.ivAddEmail = Utils.findRequiredViewAsType(source, R.id.iv_addbcard_add_email, "field 'ivAddEmail'", ImageView.class);
    target.ivAddAddress = Utils.findRequiredViewAsType(source, R.id.iv_addbcard_add_address, "field 'ivAddAddress'", ImageView.class);
    target.ivAddPhone = Utils.findRequiredViewAsType(source, R.id.iv_addbcard_add_phone, "field 'ivAddPhone'", ImageView.class);
    target.cvContacts = Utils.findRequiredViewAsType(source, R.id.cv_contacts, "field 'cvContacts'", CardView.class);
    // Taken as a plain View with no type check, so a view of any type with this id is accepted.
    target.dummyView = Utils.findRequiredView(source, R.id.dummy_view, "field 'dummyView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Nulls every field the constructor set, so the activity keeps no references to these views
   * after this returns.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inkPageIndicator = null;
    target.vpBusinessCardCovers = null;
    target.etFullname = null;
    target.etOrganization = null;
    target.etPositionStuff = null;
    target.etNote = null;
    target.llEmails = null;
    target.llPhones = null;
    target.llAddresses = null;
    target.etAddEmailField = null;
    target.etAddPhoneField = null;
    target.etAddAddressField = null;
    target.svAddBusinessCard = null;
    target.ivAddEmail = null;
    target.ivAddAddress = null;
    target.ivAddPhone = null;
    target.cvContacts = null;
    target.dummyView = null;
    target.toolbar = null;

    // Cleared last, after the fields, which is what makes a repeat call hit the exception above.
    this.target = null;
  }
}
