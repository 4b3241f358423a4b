/*
 * Shows one VK group good: a photo pager with dot indicators, title, category, price before and
 * after the user's discount, and description, and lets the user e-mail or call the seller's
 * company. The Good and Discount travel as parcelables in the arguments and are read in onCreate;
 * every later step reads those two fields. Both write actions call prepareEmailWithPhoto, which
 * loads the first photo as a bitmap with Glide, inserts it into MediaStore to get a content Uri,
 * and then composeEmail opens an e-mail chooser with it attached, or without an attachment when
 * loading failed.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.api.VkApi;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.vk.Good;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.base.BaseActivity;
import by.welrelio.android.idiscount.ui.adapter.vk.PhotosPagerAdapter;
import by.welrelio.android.idiscount.ui.fragment.base.BaseFragment;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class FragmentVkGood extends BaseFragment {

    @BindView(R.id.vp_photos)
    ViewPager vpPhotos;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_category)
    TextView tvGoodCategory;
    @BindView(R.id.ll_pager_indicators)
    LinearLayout llPagerIndicators;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_good_price_with_discount)
    TextView tvGoodPriceWithDiscount;
    @BindView(R.id.tv_good_price_without_discount)
    TextView tvPriceWithoutDiscount;
    @BindView(R.id.tv_good_discount)
    TextView tvGoodDiscount;
    @BindView(R.id.tv_good_desc)
    TextView tvGoodDesc;
    @Inject
    VkApi api;
    /**
     * Set once in onCreate from the arguments; every binding and contact action reads it.
     */
    private Good good;
    private Discount discount;

    public static FragmentVkGood newInstance(Good good, Discount discount) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_GOOD", good);
        // The discount is stored under KEY_USER_CARD_ID, and onCreate must read the same key.
        arguments.putParcelable("KEY_USER_CARD_ID", discount);
        FragmentVkGood fragment = new FragmentVkGood();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        good = getArguments().getParcelable("KEY_GOOD");
        discount = getArguments().getParcelable("KEY_USER_CARD_ID");
    }

    @Override
    public void onStart() {
        super.onStart();
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        // The toolbar title comes from the good read in onCreate.
        activity.getSupportActionBar().setTitle(good.getTitle());
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vk_good, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindGoodDetails();
    }

    @OnClick(R.id.fab_write_to_seller)
    public void onFabWriteToCustomer() {
        prepareEmailWithPhoto();
    }

    // Loads the first photo of the good, stores it in the gallery and attaches it to the e-mail
    private void prepareEmailWithPhoto() {
        // Without a main e-mail nothing is loaded and no chooser opens; get(0) requires the good
        // to have at least one photo.
        if (discount.getCompany().getMainEmail() != null) {
            // DiskCacheStrategy.SOURCE keeps the downloaded source data in Glide's disk cache.
            Glide.with(getContext())
                    .load(good.getPhotos().get(0).getPrefferedImage())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Uri bmpUri = null;
                            // The image can arrive after the fragment has left its activity; in
                            // that case no e-mail is composed.
                            if (getActivity() != null) {
                                // insertImage writes the bitmap into the shared image store and
                                // returns its content URI string, or null when the insert fails.
                                String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), resource, "title", null);
                                if (path != null) {
                                    try {
                                        bmpUri = Uri.parse(path);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A failed insert still sends the e-mail, just with a null Uri and
                                // so no attachment.
                                composeEmail(bmpUri);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // A failed image load still opens the chooser, without an attachment.
                            composeEmail(null);
                        }
                    });
        }
    }

    private void composeEmail(Uri uri) {
        // message/rfc822 narrows the chooser to e-mail apps; the body is the greeting string
        // followed by the good's title.
        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(getActivity())
                .setType("message/rfc822")
                .addEmailTo(discount.getCompany().getMainEmail())
                .setSubject(getString(R.string.good_request))
                .setText((CharSequence) (getString(R.string.hello_text_email) + good.getTitle()))
                .setChooserTitle((CharSequence) getString(R.string.write_seller));
        // setStream is applied only for a real Uri, so a missing photo never adds an empty
        // attachment.
        if (uri != null) {
            intentBuilder.setStream(uri);
        }
        intentBuilder.startChooser();
    }

    @OnClick(R.id.btn_write_to_seller)
    public void onBtnWriteToSellerClick() {
        prepareEmailWithPhoto();
    }

    @OnClick(R.id.btn_call_seller)
    public void onBtnCallSellerClick() {
        // Dials the company's main phone through the intent AppUtils builds.
        startActivity(AppUtils.createDialIntent(getActivity(), discount.getCompany().getMainPhone()));
    }

    @SuppressLint("DefaultLocale")
    private void bindGoodDetails() {
        // Pages follow the order of good.getPhotos(), which addPagerIndicators also uses for its
        // dot count.
        PhotosPagerAdapter photosPagerAdapter = new PhotosPagerAdapter(good.getPhotos());
        vpPhotos.setAdapter(photosPagerAdapter);
        tvGoodCategory.setText(good.getCategory().getName());
        tvGoodTitle.setText(good.getTitle());
        // Dots are created before the listener is added, so highlightIndicator always has children
        // to recolour.
        addPagerIndicators();
        vpPhotos.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highlightIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A percent of 0 hides the struck-through original price; any other value shows it with a
        // strike-through paint flag.
        if (discount.getPercent() != 0) {
            tvPriceWithoutDiscount.setPaintFlags(tvPriceWithoutDiscount.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
            // Long.valueOf throws NumberFormatException if the amount string is not a whole
            // number.
            tvPriceWithoutDiscount.setText(String.format("%s %s",
                    PhoneNumbers.formatNumber(Long.valueOf(good.getPrice().getAmount())),
                    good.getPrice().getCurrency().getName()));
        } else {
            tvPriceWithoutDiscount.setVisibility(View.GONE);
        }
        // "%d %%" renders, for example, 15 as "15 %".
        tvGoodDiscount.setText(String.format("%d %%", discount.getPercent()));
        // Discounted price = round(amount × (100 − percent) / 100); amount "2000" and 15 % give
        // 0.85f × 2000 = 1700.0, rounded to 1700 before formatting.
        tvGoodPriceWithDiscount.setText(String.format("%s %s",
                PhoneNumbers.formatNumber(Math.round(Long.valueOf(good.getPrice().getAmount())
                        * ((100 - discount.getPercent()) / 100.0f))),
                good.getPrice().getCurrency().getName()));
        tvGoodDesc.setText(good.getDescription());
    }

    @Override
    protected void setupViews() {
        // Base setup runs first, then the app component fills the api field.
        super.setupViews();
        DiscountApp.from(getContext()).getComponent().inject(this);
    }

    /**
     * Current page's dot turns white and every other dot gray; with 3 dots and position 1 the
     * colours are gray, white, gray.
     */
    private void highlightIndicator(int position) {
        for (int i = 0; i < llPagerIndicators.getChildCount(); i++) {
            View indicator = llPagerIndicators.getChildAt(i);
            if (position == i) {
                indicator.setBackgroundResource(R.drawable.indicator_circle_white);
            } else {
                indicator.setBackgroundResource(R.drawable.indicator_circle_gray);
            }
        }
    }

    /**
     * Clearing first keeps dots from piling up on a rebind; the first dot starts white for page 0,
     * then photos − 1 gray dots follow, so 4 photos give 1 white and 3 gray, while 0 photos still
     * yield one dot.
     */
    private void addPagerIndicators() {
        llPagerIndicators.removeAllViews();
        View indicatorView = createIndicatorView();
        indicatorView.setBackgroundResource(R.drawable.indicator_circle_white);
        llPagerIndicators.addView(indicatorView);
        for (int i = 0; i < good.getPhotos().size() - 1; i++) {
            View indicatorView2 = createIndicatorView();
            indicatorView2.setBackgroundResource(R.drawable.indicator_circle_gray);
            llPagerIndicators.addView(indicatorView2);
        }
    }

    private View createIndicatorView() {
        // getDimensionPixelSize rounds to at least 1 px for a nonzero size, while
        // getDimensionPixelOffset truncates; margins on both sides make the gap between neighbours
        // twice the spacing.
        int indicatorSize = getResources().getDimensionPixelSize(R.dimen.page_indicator_size);
        int spaceBetweenIndicator = getResources().getDimensionPixelOffset(R.dimen.space_between_indicators);
        View indicatorView = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        params.setMargins(spaceBetweenIndicator, 0, spaceBetweenIndicator, 0);
        indicatorView.setLayoutParams(params);
        return indicatorView;
    }

}
