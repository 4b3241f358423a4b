/*
 * Base fragment for the VK screens that copies the access token and group id from its host in
 * onCreate and exposes them through getters.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import android.os.Bundle;

import by.welrelio.android.idiscount.ui.activity.ActivityVkontakteGoods;
import by.welrelio.android.idiscount.ui.fragment.base.BaseFragment;

public class BaseVkFragment extends BaseFragment {

    private String accessToken;
    private String groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host is not ActivityVkontakteGoods, both values stay null. They are read once
        // here, so later changes in the activity are not seen.
        if (getActivity() instanceof ActivityVkontakteGoods) {
            ActivityVkontakteGoods activity = (ActivityVkontakteGoods) getActivity();
            this.accessToken = activity.getAccessToken();
            this.groupId = activity.getGroupId();
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getGroupId() {
        return groupId;
    }
}
