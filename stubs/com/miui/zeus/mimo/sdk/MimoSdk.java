// Stand-in for Xiaomi's ad SDK, which no registry reached here serves: it keeps the app id and reports success.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk {
    public static String appId;

    public static void init(Context context, String appId, String appKey, String appToken, IMimoSdkListener listener) {
        MimoSdk.appId = appId;
        System.out.println("Xiaomi ad stand-in: init " + appId);
        listener.onSdkInitSuccess();
    }
}
