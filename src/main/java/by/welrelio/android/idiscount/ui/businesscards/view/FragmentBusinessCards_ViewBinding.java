/*
 * Connects FragmentBusinessCards to its inflated layout. The constructor looks up four required
 * views in source and stores them in the fragment's fields, and it routes FAB clicks to
 * onFabAddBusinessCardClick through a debouncing listener. The find calls throw if a view id is
 * absent or has the wrong type, using the description text to name the field. unbind() reverses
 * all of this; the FAB view is kept separately so its listener can be removed.
 */
package by.welrelio.android.idiscount.ui.businesscards.view;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class FragmentBusinessCards_ViewBinding<T extends FragmentBusinessCards> implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind call is detected.
   */
  protected T target;

  private View fabAddBusinessCardView;

  public FragmentBusinessCards_ViewBinding(final T target, View source) {
    this.target = target;

    target.vgCardsEmptyPlaceHolder = Utils.findRequiredViewAsType(source, R.id.wallet_empty_placeholder, "field 'vgCardsEmptyPlaceHolder'", ViewGroup.class);
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rv_wallet_business_cards, "field 'rvCards'", RecyclerView.class);
    View view;
    // A single lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.fab_add_business_card, "field 'fabAddBusinessCard' and method 'onFabAddBusinessCardClick'");
    target.fabAddBusinessCard = Utils.castView(view, R.id.fab_add_business_card, "field 'fabAddBusinessCard'", FloatingActionButton.class);
    fabAddBusinessCardView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAddBusinessCardClick();
      }
    });
    target.tvWalletNothingFounded = Utils.findRequiredViewAsType(source, R.id.tv_wallet_nothing_founded, "field 'tvWalletNothingFounded'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vgCardsEmptyPlaceHolder = null;
    target.rvCards = null;
    target.fabAddBusinessCard = null;
    target.tvWalletNothingFounded = null;

    // Removing the listener drops the reference that the anonymous listener holds to target.
    fabAddBusinessCardView.setOnClickListener(null);
    fabAddBusinessCardView = null;

    this.target = null;
  }
}
