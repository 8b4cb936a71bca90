/*
 * Initializes three SDKs when the application process starts, before any activity: the ad SDK, the
 * analytics SDK with logging enabled, and the game platform SDK. The ad init listener ignores both
 * outcomes, so AdModel proceeds whether or not init succeeded.
 */
package com.game;

import android.app.Application;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class GameApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		MimoSdk.init(this, "YOUR_MI_APP_ID", "fake_app_key", "fake_app_token", new IMimoSdkListener() {
			@Override
			public void onSdkInitSuccess() {

			}

			@Override
			public void onSdkInitFailed() {

			}
		});
		
		UMConfigure.setLogEnabled(true);
		UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "mi", UMConfigure.DEVICE_TYPE_PHONE, null);

		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId("YOUR_MI_APP_ID");//此参数为必填值
		appInfo.setAppKey("YOUR_MI_APP_KEY");//此参数为必填值


		MiCommplatform.Init(this, appInfo);
	}

}
