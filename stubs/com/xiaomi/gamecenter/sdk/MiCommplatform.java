// Stand-in for Xiaomi's game-centre SDK, which no registry reached here serves: it keeps the app
// info; no sign-in, no payment.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {
    public static MiAppInfo appInfo;

    public static void Init(Context context, MiAppInfo appInfo) {
        MiCommplatform.appInfo = appInfo;
        System.out.println("Xiaomi game-centre stand-in: init " + appInfo.appId);
    }
}
