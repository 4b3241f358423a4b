// Stand-in for the VK SDK's VKCallback (not served here).
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<RESULT_DATA> {

    void onResult(RESULT_DATA res);

    void onError(VKError error);
}
