/*
 * Host screen that carries an access token, a group id and a Discount for the fragments it shows.
 * createIntent packs the three values into extras. On first start onCreate reads them from the
 * intent and shows FragmentVkAlbums; after recreation it reads them from the saved state instead.
 * onSaveInstanceState writes them back under the same keys. Getters expose the values, and
 * onResult swaps fragments.
 */
package by.welrelio.android.idiscount.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.base.BaseActivity;
import by.welrelio.android.idiscount.ui.dialog.ConfirmCallback;
import by.welrelio.android.idiscount.ui.fragment.vk.FragmentVkAlbums;

public class ActivityVkontakteGoods extends BaseActivity implements ConfirmCallback {

    private Discount discount;
    private String groupId;
    private String accessToken;

    public static Intent createIntent(Activity activitySource, String accessToken,
            Discount discount,
            String groupId) {
        Intent intent = new Intent(activitySource, ActivityVkontakteGoods.class);

        // These keys are shared with onCreate and onSaveInstanceState, so renaming one means
        // renaming it in all three places.
        intent.putExtra("KEY_VK_ACCESS_TOKEN", accessToken);
        // Stored through the Parcelable overload, so Discount must be Parcelable, matching
        // getParcelableExtra in onCreate.
        intent.putExtra("KEY_USER_CARD_ID", discount);
        intent.putExtra("KEY_GROUP_ID", groupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vkontakte);

        // The first fragment is added only on first creation; after recreation the fragment
        // manager already restores the shown fragment, so adding it again would create a
        // duplicate.
        if (savedInstanceState == null) {
            accessToken = getIntent().getStringExtra("KEY_VK_ACCESS_TOKEN");
            this.groupId = getIntent().getStringExtra("KEY_GROUP_ID");
            this.discount = getIntent().getParcelableExtra("KEY_USER_CARD_ID");

            // The first fragment goes in with forward and addToBackStack both false.
            onResult(FragmentVkAlbums.newInstance(), false, false);
        } else {
            // After recreation the values come from the bundle written in onSaveInstanceState, not
            // from the intent extras.
            accessToken = savedInstanceState.getString("KEY_VK_ACCESS_TOKEN");
            this.groupId = savedInstanceState.getString("KEY_GROUP_ID");
            this.discount = savedInstanceState.getParcelable("KEY_USER_CARD_ID");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_GROUP_ID", groupId);
        outState.putString("KEY_VK_ACCESS_TOKEN", accessToken);
        outState.putParcelable("KEY_USER_CARD_ID", discount);
    }

    @Override
    public void onResult(Fragment fragment, boolean forward,
            boolean addToBackStack) {
        // ConfirmCallback entry point; it delegates to the inherited replaceFragment with the same
        // flags.
        replaceFragment(fragment, forward, addToBackStack);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getGroupId() {
        return groupId;
    }

    public Discount getDiscount() {
        return discount;
    }
}
