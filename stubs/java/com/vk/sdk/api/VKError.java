// Stand-in for the VK SDK's VKError (not served here).
package com.vk.sdk.api;

public class VKError {

    public static final int VK_CANCELED = -102;

    public int errorCode;

    public VKError(int errorCode) {
        this.errorCode = errorCode;
    }
}
