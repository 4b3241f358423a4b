/*
 * Main screen with a tabbed pager, a navigation drawer with a profile header, a search action and
 * count badges over the first two tabs. Drawer, header and fragment actions go to the presenter
 * held by the MainComponent. The presenter calls back through the MainView methods to fill the
 * header, show counters or open other screens. The search field's query listener is the fragment
 * of the current page and is rebound when a tab is selected. App bar offsets and activity results
 * are passed on to every fragment the fragment manager holds.
 */
package by.welrelio.android.idiscount.ui.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addbcard.ActivityAddBusinessCard;
import by.welrelio.android.idiscount.ui.addusercard.view.AddUserCardActivity;
import by.welrelio.android.idiscount.ui.authorization.view.AuthorizationActivity;
import by.welrelio.android.idiscount.ui.businesscard.ActivityBusinessCard;
import by.welrelio.android.idiscount.ui.cards.view.FragmentCards;
import by.welrelio.android.idiscount.ui.coupons.view.FragmentCoupons;
import by.welrelio.android.idiscount.ui.forbiz.ActivityForbiz;
import by.welrelio.android.idiscount.ui.info.ActivityInfo;
import by.welrelio.android.idiscount.ui.main.di.MainComponent;
import by.welrelio.android.idiscount.ui.main.di.MainModule;
import by.welrelio.android.idiscount.ui.main.model.UserProfileMainModel;
import by.welrelio.android.idiscount.ui.main.view.adapter.MainPagerAdapter;
import by.welrelio.android.idiscount.ui.profile.view.ProfileActivity;
import by.welrelio.android.idiscount.ui.qrscanner.view.QrScannerActivity;
import by.welrelio.android.idiscount.ui.view.SwipeControlViewPager;
import by.welrelio.android.idiscount.util.AppUtils;

import com.transitionseverywhere.TransitionManager;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
    FragmentCards.HostCallback, FragmentCoupons.CouponsListener, MainView {

  @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
  @BindView(R.id.navigation) NavigationView navigationView;
  @BindView(R.id.vp_main) SwipeControlViewPager vpMain;
  @BindView(R.id.fl_tabs) FrameLayout flTabs;
  @BindView(R.id.tl_tabs) TabLayout tlTabs;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.coupon_counter) TextView tvCouponCounter;
  @BindView(R.id.discount_counter) TextView tvDiscountCounter;
  @BindView(R.id.appbar_main) AppBarLayout appBarLayout;

  /**
   * Navigation header views, found by hand in onCreate from the drawer's first header view.
   */
  private TextView idView;
  private TextView usernameView;
  private ImageView avatarView;
  private ImageView avatarHolderView;
  private ImageView editProfileButton;

  /**
   * Set in onCreateOptionsMenu and null until the menu exists, which is why tab selection checks
   * it.
   */
  private SearchView searchView;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, MainActivity.class);
  }

  @Override public PresenterProvider createComponent() {
    return buildMainComponent();
  }

  /**
   * Extends the app-wide component with a MainModule. The rest of the class casts getComponent()
   * to MainComponent to reach the presenter.
   */
  public MainComponent buildMainComponent() {
    return DiscountApp.get(this).getComponent().plus(new MainModule());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // The toolbar must become the action bar before getSupportActionBar is used, so the calls
    // below get a non-null bar.
    setSupportActionBar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
    // Index 0 is the drawer's first header; the edit button sits inside its authorized-state
    // container.
    View header = navigationView.getHeaderView(0);
    FrameLayout authorizedStateContainer =
        (FrameLayout) header.findViewById(R.id.fl_navigation_header_authorized_state);

    navigationView.setNavigationItemSelectedListener(this);
    avatarHolderView = (ImageView) header.findViewById(R.id.iv_navigation_header_avatar_holder);
    idView = (TextView) header.findViewById(R.id.tv_navigation_header_id);
    usernameView = (TextView) header.findViewById(R.id.tv_navigation_header_username);
    avatarView = (ImageView) header.findViewById(R.id.civ_navigation_header_avatar);
    editProfileButton =
        (ImageView) authorizedStateContainer.findViewById(R.id.btn_navigation_edit_profile);
    editProfileButton.setOnClickListener(this::onEditProfileClicked);
    // Relays every app bar offset to each fragment that implements the offset listener, so pages
    // follow the collapsing bar without registering themselves.
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
          if (fragment instanceof AppBarLayout.OnOffsetChangedListener) {
            ((AppBarLayout.OnOffsetChangedListener) fragment).onOffsetChanged(appBarLayout, offset);
          }
        }
      }
    });

    // The badges stay hidden until showCounters gets positive counts.
    tvCouponCounter.setVisibility(View.GONE);
    tvDiscountCounter.setVisibility(View.GONE);

    ((MainComponent) getComponent()).presenter().resolveViewType();
  }

  private void onEditProfileClicked(View view) {
    onHeaderClicked();
  }

  /**
   * Both fragment callbacks refresh the badge counts through the presenter.
   */
  @Override public void onHostAction() {
    ((MainComponent) getComponent()).presenter().reloadCounters();
  }

  @Override public void onRefreshRequested() {
    ((MainComponent) getComponent()).presenter().reloadCounters();
  }

  public void onHeaderClicked() {
    ((MainComponent) getComponent()).presenter().onProfileClick();
  }

  /**
   * Fades the icons of unselected tabs and keeps the pager and the search listener in step with
   * the selected tab.
   */
  private final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override public void onTabSelected(TabLayout.Tab tab) {
      if (tab != null && tab.getIcon() != null) {
        // 255 is full opacity; 138 is about 54 percent (138/255).
        tab.getIcon().setAlpha(255);
      }
      vpMain.setCurrentItem(tab.getPosition());
      if (searchView != null) {
        // Assumes the fragment list index equals the tab position and that this fragment
        // implements OnQueryTextListener, otherwise the cast throws ClassCastException.
        searchView.setOnQueryTextListener((SearchView.OnQueryTextListener) getSupportFragmentManager().getFragments().get(tab.getPosition()));
      }
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {
      if (tab != null && tab.getIcon() != null) {
        tab.getIcon().setAlpha(138); // SUPPRESS CHECKSTYLE
      }
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {
      // NOP
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override public void setupViewPager() {
    // An offscreen limit of 3 keeps up to three pages alive on each side, so switching among the
    // tabs doesn't destroy their fragments.
    vpMain.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
    vpMain.setOffscreenPageLimit(3);

    // Swipes select the matching tab, which in turn runs TabSelectedListener.
    vpMain.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlTabs));
    // setupWithViewPager rebuilds the tabs from the adapter, so the icons must be set after it.
    tlTabs.setupWithViewPager(vpMain);

    tlTabs.getTabAt(0).setIcon(R.drawable.cards);
    tlTabs.getTabAt(1).setIcon(R.drawable.ic_local_activity_white_24dp);
    tlTabs.getTabAt(2).setIcon(R.drawable.ic_bcard);

    // Tab 0 starts selected at full opacity, so only tabs 1 and 2 start dimmed.
    tlTabs.getTabAt(1).getIcon().setAlpha(138); // SUPPRESS CHECKSTYLE
    tlTabs.getTabAt(2).getIcon().setAlpha(138); // SUPPRESS CHECKSTYLE

    tlTabs.addOnTabSelectedListener(new TabSelectedListener());
    updateCounterPositions();
  }

  // Places the counter badges at the corner of the first two tab icons once the layout is done
  private void updateCounterPositions() {
    // One-shot layout listener: it removes itself first, so each call places the badges once,
    // after sizes are known.
    drawerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @SuppressLint("DefaultLocale") @Override public void onGlobalLayout() {
        drawerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        // The TabLayout's first child holds the tab views. The first child of each tab view gives
        // the bounds, relative to flTabs, that anchor the badge.
        View cardTabView = ((ViewGroup) tlTabs.getChildAt(0)).getChildAt(0);
        Rect tabBounds =
            AppUtils.getViewRectInGroup(flTabs, ((ViewGroup) cardTabView).getChildAt(0));

        // Centers the badge on the anchor's top-right corner, nudged 2dp left and 4dp down. With
        // right 120, width 20 and 1dp = 1px, x = 120 - 10 - 2 = 108; with top 10 and height 16, y
        // = 10 - 8 + 4 = 6.
        tvDiscountCounter.setX(
            tabBounds.right - tvDiscountCounter.getWidth() / 2 - AppUtils.dpToPx(2));
        tvDiscountCounter.setY(
            tabBounds.top - tvDiscountCounter.getHeight() / 2 + AppUtils.dpToPx(4));

        // Same placement for the coupon badge over tab 1.
        View couponTabView = ((ViewGroup) tlTabs.getChildAt(0)).getChildAt(1);
        tabBounds = AppUtils.getViewRectInGroup(flTabs, ((ViewGroup) couponTabView).getChildAt(0));

        tvCouponCounter.setX(
            tabBounds.right - tvCouponCounter.getWidth() / 2 - AppUtils.dpToPx(2));
        tvCouponCounter.setY(
            tabBounds.top - tvCouponCounter.getHeight() / 2 + AppUtils.dpToPx(4));
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override public void showProfile(UserProfileMainModel userProfileMainModel) {
    // Shows the mapped strings, e.g. "Ann Lee" and "id42"; the avatar arrives separately through
    // loadAvatar.
    usernameView.setText(userProfileMainModel.getName());
    idView.setText(userProfileMainModel.getId());
  }

  /**
   * {@inheritDoc}
   */
  @Override public void loadAvatar(String imgUrl) {
    // Glide loads into a plain target. Only on success is the placeholder hidden and the drawable
    // shown, so a failed load leaves the placeholder. SOURCE caches the downloaded original on
    // disk.
    com.bumptech.glide.Glide.with(this)
        .load(imgUrl)
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
        .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
          @Override public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
              com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
            avatarHolderView.setVisibility(View.GONE);
            avatarView.setImageDrawable(resource);
          }
        });
  }

  /**
   * {@inheritDoc}
   */
  @Override public void showCounters(int discountCount, int couponCount) {
    // Repositions first because new text can change the badge widths that the centering uses.
    updateCounterPositions();

    // Zero or negative counts hide the badge.
    if (discountCount > 0) {
      tvDiscountCounter.setVisibility(View.VISIBLE);
      tvDiscountCounter.setText(String.valueOf(discountCount));
    } else {
      tvDiscountCounter.setVisibility(View.GONE);
    }

    if (couponCount > 0) {
      tvCouponCounter.setVisibility(View.VISIBLE);
      tvCouponCounter.setText(String.valueOf(couponCount));
    } else {
      tvCouponCounter.setVisibility(View.GONE);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override public void showLoadError() {
    showToast(R.string.error_message_error_happen);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void openProfile() {
    // Request code 1 is checked in onActivityResult, where result 3 reloads the cards.
    startActivityForResult(ProfileActivity.createIntent(this), 1);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void openAuthorization() {
    Intent loginIntent = AuthorizationActivity.createIntent(this);
    // NEW_TASK with CLEAR_TASK ends the current task, so pressing back from authorization cannot
    // return here.
    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(loginIntent);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void openAddCard() {
    // Requests 107 and 103 get no handling in onActivityResult beyond the forwarding to fragments.
    startActivityForResult(AddUserCardActivity.newIntent(this, -1L), 107);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void openAddBusinessCard() {
    startActivityForResult(ActivityAddBusinessCard.createIntent(this), 103);

  }

  /**
   * {@inheritDoc}
   */
  @Override public void openInfo() {
    startActivity(ActivityInfo.newIntent(this));
  }

  /**
   * {@inheritDoc}
   */
  @Override public void openForBiz() {
    startActivity(ActivityForbiz.createIntent(this));
  }

  /**
   * {@inheritDoc}
   */
  @Override public void openQrScanner() {
    // Result codes 501 and 502 for request 500 are handled in onActivityResult.
    startActivityForResult(QrScannerActivity.createIntent(this), 500);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void openBusinessCard(long businessCardId) {
    // Ids above Integer.MAX_VALUE lose their high bits in the int cast.
    startActivity(ActivityBusinessCard.createIntent(this, (int) businessCardId));
  }

  /**
   * {@inheritDoc}
   */
  @Override public void showAlreadyExistsMessage() {
    showToast("Такая визитка у вас уже есть");
  }

  // Hides the tabs and disables paging while searching
  private void enterSearchMode() {
    // The AutoTransition animates the tabs hiding. The toolbar's parent and the pager are
    // excluded, so they change without animation.
    com.transitionseverywhere.AutoTransition behaviorLocker = new com.transitionseverywhere.AutoTransition();
    behaviorLocker.excludeTarget(((View) toolbar.getParent()), true);
    behaviorLocker.excludeTarget(vpMain, true);
    TransitionManager.beginDelayedTransition(vpMain, behaviorLocker);

    flTabs.setVisibility(View.GONE);
    // With paging off, swipes can't switch the page, and with it the query listener, while a
    // search is open.
    vpMain.setPagingEnabled(false);
  }

  // Shows the tabs and enables paging again after searching
  private void exitSearchMode() {
    com.transitionseverywhere.AutoTransition behaviorLocker = new com.transitionseverywhere.AutoTransition();
    behaviorLocker.excludeTarget(((View) toolbar.getParent()), true);
    behaviorLocker.excludeTarget(vpMain, true);
    TransitionManager.beginDelayedTransition(vpMain, behaviorLocker);

    flTabs.setVisibility(View.VISIBLE);
    vpMain.setPagingEnabled(true);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Passes every result to all fragments, because results of requests started by the activity
    // reach only the activity.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }

    ((MainComponent) getComponent()).presenter().attachView(this);

    // Request 1 (profile) with result 3 reloads the cards.
    if (requestCode == 1) {
      if (resultCode == 3) {
        ((MainComponent) getComponent()).presenter().reloadCards();
      }
    } else if (requestCode == 500) {
      if (resultCode == 501) {
        // Result 501 switches to page 2, the third tab.
        vpMain.setCurrentItem(2);
      } else if (resultCode == 502) {
        showToast("Такая визитка у вас уже есть");

        // Opens the existing card only when the id extra is present, so the -1 default is never
        // used. The long id is cast to int as in openBusinessCard.
        if (data != null && data.hasExtra("KEY_BUSINESS_CARD_ID")) {
          startActivity(
              ActivityBusinessCard.createIntent(this, (int) data.getLongExtra("KEY_BUSINESS_CARD_ID",
                  -1L)));
        }
      }
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_search, menu);

    // Get the SearchView
    SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
    // Kept so TabSelectedListener can rebind the query listener when the tab changes.
    this.searchView = searchView;

    // get current fragment - that will be query listener
    if (getSupportFragmentManager().getFragments() != null) {
      // The current page's fragment receives queries, with the same index assumption and cast as
      // in onTabSelected.
      Fragment fragment = getSupportFragmentManager().getFragments().get(vpMain.getCurrentItem());
      searchView.setOnQueryTextListener((SearchView.OnQueryTextListener) fragment);
    }

    SearchView.SearchAutoComplete searchTextView =
        (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
    searchTextView.setHintTextColor(android.support.v4.content.ContextCompat.getColor(this, android.R.color.white));
    MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search),
        new MenuItemCompat.OnActionExpandListener() {
      @Override public boolean onMenuItemActionCollapse(MenuItem item) {
        // Submits an empty query to the listening fragment on collapse, then brings the tabs and
        // paging back.
        searchView.setQuery("", true);
        exitSearchMode();
        return true;
      }

      @Override public boolean onMenuItemActionExpand(MenuItem item) {
        enterSearchMode();
        return true;
      }
    });
    searchView.setPadding(searchView.getPaddingLeft(), searchView.getPaddingTop(), 0,
        searchView.getPaddingBottom());
    searchTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
    searchTextView.setHint(R.string.hint_search_cards);
    // Makes the search plate background transparent.
    searchView.findViewById(R.id.search_plate).setBackgroundColor(0);

    // Keeps the field expanded but without focus, so it doesn't grab input as soon as the menu is
    // built.
    searchView.setIconified(false);
    searchView.clearFocus();

    ImageView closeIcon = ((ImageView) searchView.findViewById(R.id.search_close_btn));
    closeIcon.setColorFilter(android.support.v4.content.ContextCompat.getColor(MainActivity.this, android.R.color.white));
    ImageView searchIcon = ((ImageView) searchView.findViewById(R.id.search_mag_icon));
    searchIcon.setColorFilter(android.support.v4.content.ContextCompat.getColor(MainActivity.this, android.R.color.white));
    View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
    LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) searchEditFrame.getLayoutParams();
    // Zeroes the edit frame's right margin and padding, as was done for the SearchView's own
    // padding above.
    lParams.setMargins(lParams.leftMargin, lParams.topMargin, 0, lParams.bottomMargin);
    searchEditFrame.setLayoutParams(lParams);
    searchEditFrame.setPadding(searchEditFrame.getPaddingLeft(), searchEditFrame.getPaddingTop(), 0,
        searchEditFrame.getPaddingBottom());

    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The home button shows the menu icon set in onCreate and opens the drawer from the left.
        drawerLayout.openDrawer(Gravity.LEFT);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public boolean onNavigationItemSelected(MenuItem item) {
    // Each drawer item only notifies the presenter, which decides what to open.
    switch (item.getItemId()) {
      case R.id.menu_scan_qr_code:
        ((MainComponent) getComponent()).presenter().onScanQrCodeClick();
        break;
      case R.id.menu_add_card:
        ((MainComponent) getComponent()).presenter().onAddCardClick();
        break;
      case R.id.menu_add_business_card:
        ((MainComponent) getComponent()).presenter().onAddBusinessCardClick();
        break;
      case R.id.menu_help:
        ((MainComponent) getComponent()).presenter().onHelpClick();
        break;
      case R.id.menu_for_biz:
        ((MainComponent) getComponent()).presenter().onForBusinessClick();
        break;
      case R.id.menu_exit:
        ((MainComponent) getComponent()).presenter().onExitClick();
        break;
      default:
        // NOP
    }
    // The drawer closes and true is returned for every item, including unknown ids.
    drawerLayout.closeDrawers();
    return true;
  }

}
