/*
 * Binds the cards fragment to its inflated layout. It looks up five required views by id, stores
 * them in the fragment's fields, and wires the two add buttons to the fragment's click handlers.
 * unbind reverses all of this, clearing the fields and detaching the listeners, and it may be
 * called only once per binding.
 */
package by.welrelio.android.idiscount.ui.cards.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

import com.github.clans.fab.FloatingActionMenu;

public class FragmentCards_ViewBinding<T extends FragmentCards> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener from this button.
   */
  private View viewFabAddCardManually;

  private View viewFabAddCardQr;

  public FragmentCards_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of a different class, fails here, and the message names the field.
    target.rlNoCards = Utils.findRequiredViewAsType(source, R.id.rl_no_cards, "field 'rlNoCards'", RelativeLayout.class);
    target.swr = Utils.findRequiredViewAsType(source, R.id.swr_refresh_discounts, "field 'swr'", SwipeRefreshLayout.class);
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rv_cards, "field 'rvCards'", RecyclerView.class);
    target.fabAddCard = Utils.findRequiredViewAsType(source, R.id.fab_add_card, "field 'fabAddCard'", FloatingActionMenu.class);
    target.tvCardsNothingFounded = Utils.findRequiredViewAsType(source, R.id.tv_cards_nothing_founded, "field 'tvCardsNothingFounded'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_add_card_manually, "method 'onFabAddCardManuallyClick'");
    viewFabAddCardManually = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // processed, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAddCardManuallyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add_card_qr, "method 'onFabAddCardQrClick'");
    viewFabAddCardQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAddCardQrClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlNoCards = null;
    target.swr = null;
    target.rvCards = null;
    target.fabAddCard = null;
    target.tvCardsNothingFounded = null;

    viewFabAddCardManually.setOnClickListener(null);
    viewFabAddCardManually = null;
    viewFabAddCardQr.setOnClickListener(null);
    viewFabAddCardQr = null;

    this.target = null;
  }
}
