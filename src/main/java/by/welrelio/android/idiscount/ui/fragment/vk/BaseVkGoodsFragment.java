/*
 * Base for the VK goods screens. When onCreate runs, it copies three values from the hosting
 * ActivityVkontakteGoods into fields that subclasses read through the getters. Any other non-null
 * host makes b throw IllegalStateException.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import android.os.Bundle;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.ui.activity.ActivityVkontakteGoods;
import by.welrelio.android.idiscount.ui.fragment.base.BaseFragment;

public class BaseVkGoodsFragment extends BaseFragment {

    private String accessToken;
    private String vkOwnerId;
    private Discount discount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values shared by the VK goods screens come from the hosting activity
        if (getActivity() instanceof ActivityVkontakteGoods) {
            ActivityVkontakteGoods activityVkontakteGoods = (ActivityVkontakteGoods) getActivity();
            this.accessToken = activityVkontakteGoods.getAccessToken();
            this.vkOwnerId = activityVkontakteGoods.getGroupId();
            this.discount = activityVkontakteGoods.getDiscount();
        } else {
            // A null getActivity() is tolerated and leaves all three fields null, so the getters then return
            // null.
            if (getActivity() != null) {
                throw new IllegalStateException("Parent activity of this fragment must be:"
                        + ActivityVkontakteGoods.class.getName());
            }
        }
    }

    public String getVkOwnerId() {
        return vkOwnerId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Null when no host supplied it; FragmentVkGoodsOfGroup calls getPercent on this value in
     * setupGoodsList.
     */
    public Discount getDiscount() {
        return discount;
    }
}
