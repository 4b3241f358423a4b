/*
 * Fetches a VK user profile for an access token through VkApi, asking for the city field, and
 * returns the API's Single unchanged.
 */
package by.welrelio.android.idiscount.repository.datasource.vk;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.VkApi;
import by.welrelio.android.idiscount.core.api.entity.response.VkUserResponse;

import rx.Single;

import java.util.Collections;

public class VkDataSource {

    private final VkApi vkApi;
    private final IdiscountApi api;

    public VkDataSource(IdiscountApi api, VkApi vkApi) {
        this.api = api;
        this.vkApi = vkApi;
    }

    public Single<VkUserResponse> fetchUser(String token) {
        return vkApi.getUser(token, Collections.singletonList("city"));
    }

}
