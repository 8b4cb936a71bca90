/*
 * Routes game ad requests by numeric slot id to banner, interstitial or rewarded-video flows built
 * on SDK worker objects, and reports outcomes back to the game through U3dPlugin.SendMessage. doAd
 * must run before any other method, because it stores the Activity that they all use. State lives
 * in static fields shared by every call: the current banner and interstitial workers, the
 * ishavebanner and ishaveCad flags, and two overlay FrameLayouts that are added once to the
 * window's decor view. UI work is posted with runOnUiThread, and SDK callbacks also write the
 * flags.
 */
package com.game;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.util.sp.MLog;
import com.xiaomi.ad.common.pojo.AdType;
import com.xstargame.sdk.U3dPlugin;

public class AdModel {
    public static IAdWorker mXiaomiBannerAd;
 	static Activity mActivity;
 	private static boolean isNeedDBanner = false;// 是否需要智能横竖屏处理
 	public static IAdWorker mAdWorker;
 	//是否有插屏广告
 	public static boolean ishaveCad = false;
 	//是否有banner
 	public static int ishavebanner = 0;

 	// banner ，智能横竖屏处理需要使用的布局
 		private static FrameLayout bannerViewLayout = null;
 		private static FrameLayout.LayoutParams paramsTop = null;
 		private static FrameLayout bannerViewLayout2 = null;
 	// banner ，智能横竖屏处理需要使用的布局
 		private static FrameLayout framelayoutBottom = null;
 		private static FrameLayout.LayoutParams paramsBottom = null;
 		
 		// banner ，智能横竖屏处理需要使用的布局
 		private static FrameLayout framelayoutTop = null;
    
    /**
     * Slot 126 takes the banner path. Any other id above 100 is an interstitial, 50 to 70
     * inclusive is a rewarded video, and anything else is dropped with no message sent. For
     * example, "105" goes to doCAd, "56" to doVAd, and "80" does nothing. A non-numeric id throws
     * NumberFormatException before any work is posted.
     */
    public static void doAd(final String id,Activity a){
        mActivity = a;
        
        int ids=Integer.parseInt(id);
        switch (ids) {
        //普通banner
        case 126:
            doBad(id);
            break;
       default:
           if(ids>100){//普通插屏
        	   MLog.e("xybU3d", "固定广告位 id = "+id);
        	   doCAd(id );
           }else if(ids >= 50 && ids <= 70){//视频广告
        	   //调用视频广告
        	   MLog.e("xybU3d", "视频广告 id = "+id);
        	   doVAd(id);
           } 
    }
    }
    
    private static  void doBad(String id){ 
        // Runs on the calling thread before the banner work is posted, so its removal runnables
        // are queued ahead of the new banner. A refresh too soon keeps the current banner.
        if(!doClearBanner(id )) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                MLog.e("bannerlistener", "时间未到展示普通 banner");
                // This is reset before Banner runs, so overlays created on this first call use
                // wrap-content sizing.
                isNeedDBanner = false;
                Banner(mActivity);
                openXiaoMiBanner(id);

            }
        });
    }
   
    /**
     * Only slot 126 maps to a layout, the bottom overlay, and Banner must already have created it.
     * Any other id logs and returns without loading. The worker is kept in mXiaomiBannerAd so that
     * doClearBanner can recycle it on the next refresh.
     */
    private static void openXiaoMiBanner(final String id) {
    	FrameLayout frameLayout = null;
        if(id.equals("126")) {
            frameLayout = framelayoutBottom;
        } 
        
        if(frameLayout == null) {
            Log.e("BannerListenerXIAOMI", "frameLayout为空");
            return;
        }

        final FrameLayout finalFrameLayout = frameLayout;
        try {
			mXiaomiBannerAd = AdWorkerFactory.getAdWorker(mActivity, finalFrameLayout, new MimoAdListener() {
			    @Override
			    public void onAdPresent() {
			        Log.i("ysw", "bannerAdListenerXIAOMI onShow    id" + id);
			       
			        // Marking a banner as shown makes the next doClearBanner check the per-id
			        // refresh interval.
			        ishavebanner = 1;
			    }

			    @Override
			    public void onStimulateSuccess() {
			    }

			    @Override
			    public void onAdDismissed() {
			        finalFrameLayout.setVisibility(View.GONE);
			        try {
			            mXiaomiBannerAd.recycle();
			        } catch (Exception e){
			            e.printStackTrace();
			        }
			        ishavebanner = 0;
			        // Dismissal and failure both recycle the worker, clear the flag and send "150"
			        // to the game. Only dismissal also hides the layout.
			        U3dPlugin.SendMessage("150");
			    }

			    @Override
			    public void onAdFailed(String s) {
			        try {
			            mXiaomiBannerAd.recycle();
			        } catch (Exception e){
			            e.printStackTrace();
			        }
			        ishavebanner = 0;
			        U3dPlugin.SendMessage("150");
			    }

			    @Override
			    public void onAdClick() {

			    }

			    @Override
			    public void onAdLoaded(int i) {
			        // The same bottom layout is reused for every banner, so it must be made
			        // visible again after an earlier dismissal set it to GONE.
			        finalFrameLayout.setVisibility(View.VISIBLE);
			    }
			}, AdType.AD_BANNER);
			mXiaomiBannerAd.loadAndShow(ADIdList.getPTAdId(id));//小米Banner广告位ID
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
  //普通插屏
    private static void doCAd(String id){
    	// A request that arrives while an interstitial is on screen gets a failure message at
    	// once, without loading anything.
    	if(ishaveCad){
    		doAdFail(id);
    		return;
    	}
    	final String finalAdid = ADIdList.getPTAdId(id);
    	Log.i("yse", "普通插屏id为"+finalAdid);
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	 // The time gate is read when the runnable runs on the UI thread. Before the
            	 // threshold, the game gets the failure message instead of an ad.
            	 if (ADIdList.isTimeShowBanner()) {
                	 doXMCad(id,finalAdid);
                 }else{
                	 doAdFail(id);
                 }
            }
        });
    }
    
    private static void doXMCad(final String id, final String finalAdid){
		  try{
			  // mAdWorker holds one interstitial worker, so the previous one is recycled before it
			  // is replaced.
			  if(mAdWorker != null) {
				  mAdWorker.recycle();
			  }
			  mAdWorker = AdWorkerFactory.getAdWorker(mActivity, (ViewGroup) mActivity.getWindow().getDecorView(), new MimoAdListener() {
			            @Override
			            public void onAdPresent() {
			            	Log.i("ysw", "interstitialAdListenerXIAOMI onShow    id"+id);
			            	// The flag is set on present and cleared on click, close or failure. A
			            	// load that never presents leaves it unchanged.
			            	ishaveCad = true;
			            }

			            @Override
			            public void onAdClick() {
			            	Log.i("ysw", "interstitialAdListenerXIAOMI onClick");
			            	// For interstitial ids, which are above 100, doAdFail also sends the
			            	// id itself. The game therefore receives the same message on click,
			            	// close and failure.
			            	doSuccess(id);
			            	ishaveCad = false;
			            }

			            @Override
			            public void onAdDismissed() {
			            	Log.i("ysw", "interstitialAdListenerXIAOMI onClose");
			            	ishaveCad = false;
			            	doAdFail(id);
			            }

			            @Override
			            public void onAdFailed(String s) {
			            	Log.i("ysw", "interstitialAdListenerXIAOMI onFailure"+s);
			            	doAdFail(id);
			            	ishaveCad = false;
			            }

			            @Override
			            public void onAdLoaded(int i) {
			            	Log.i("ysw", "interstitialAdListenerXIAOMI onReady    id"+id);
			            	try {
			            		// The ad is shown from the load callback, and the isReady guard
			            		// keeps show from being called before an ad is cached.
			            		if (mAdWorker.isReady()) {
			            			mAdWorker.show();
			        			}
			        		} catch (Exception e) {
			        			e.printStackTrace();
			        		}

			            }

			            @Override
			            public void onStimulateSuccess() {
			            }
			        }, AdType.AD_INTERSTITIAL);
			    	// Loading starts only when the worker has nothing ready, and the ad is then
			    	// displayed in onAdLoaded.
			    	if(!mAdWorker.isReady()){
			    		mAdWorker.load(finalAdid);//开启同时cache的加载逻辑
			    	}
			  }catch(Exception e){
				  e.printStackTrace(); 
			  }
	}

	
	/**
	 * Two runnables are posted in order: the toast first, then the worker setup. Each call builds
	 * a new reward worker held only in a local variable, and that worker is recycled when the ad
	 * is dismissed.
	 */
	private static void doVAd(final String id){
    	mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	Toast.makeText(mActivity, "观看完整视频即可免费获得道具", Toast.LENGTH_LONG).show();
            	
            }
        });
    	mActivity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // 创建激励视频广告工作单元
                    final IRewardVideoAdWorker mLandscapeVideoAdWorker = AdWorkerFactory.getRewardVideoAdWorker(mActivity, ADIdList.getPTAdId(id), AdType.AD_REWARDED_VIDEO);

                    MimoRewardVideoListener rewardVideoListener = new MimoRewardVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.i("ysw", "VideXM onVideoPlayStart"+ADIdList.getPTAdId(id));
                        }

                        @Override
                        public void onVideoPause() {
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.i("ysw", "VideXM onVideoComplete");
                            // Completion sends the video id as success. The dismissal that follows
                            // still calls doAdFail, which sends "115" because video ids are below
                            // 100.
                            doSuccess(id);
                        }

                        @Override
                        public void onAdPresent() {
                        	Log.i("ysw", "VideXM onAdPresent");
                        }

                        @Override
                        public void onAdClick() {
                        	Log.i("ysw", "VideXM onAdClick");
                        }

                        @Override
                        public void onStimulateSuccess() {
                        }

                        @Override
                        public void onAdDismissed() {
                        	Log.i("ysw", "VideXM onVideoPlayClose");
                        	try {
                        		mLandscapeVideoAdWorker.recycle();
                        	} catch (Exception e) {
                        		e.printStackTrace();
                        	}
                        	doAdFail(id);
                        }

                        @Override
                        public void onAdFailed(String s) {
                        	Log.i("ysw", "VideXM onVideoPlayError"+s);
                        	doAdFail(id);
                        }

                        @Override
                        public void onAdLoaded(int i) {
                        	// The video plays as soon as loading finishes; the load is started
                        	// below only if nothing is cached.
                        	try {
                 				mLandscapeVideoAdWorker.show();
                     		} catch (Exception e) {
                     			e.printStackTrace();
                     		}
                        }
                    };

                    // set listener
                    mLandscapeVideoAdWorker.setListener(rewardVideoListener);
                    if(!mLandscapeVideoAdWorker.isReady()){
                    	mLandscapeVideoAdWorker.load();
                    }

                } catch (Exception e) {
                    Log.e("", "Video Ad Worker e : ", e);
                }

            }
        });
	}
    
    /**
     * Each overlay layout is created and attached to the decor view only once, the first time a
     * banner is requested; later calls only reapply the portrait system-UI hiding. Both decor
     * references point at the same view. Sizes are fixed on that first call, so a later
     * orientation change does not resize the overlays.
     */
    private static void Banner(Activity activity) {

        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            hideBottomUIMenu();
        }
        // 实例化banner布局使用的viewlayout
        if(bannerViewLayout == null) {
            // The cast requires the window's decor view to be a FrameLayout, otherwise it throws
            // ClassCastException.
            bannerViewLayout = (FrameLayout) activity.getWindow().getDecorView();
            framelayoutTop = new FrameLayout(activity);
            if (isNeedDBanner) {
	            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
	                // 固定宽高 传入pix单位 需要转换 当前使用横屏大小为例
	            	paramsTop = new FrameLayout.LayoutParams(1000, FrameLayout.LayoutParams.WRAP_CONTENT);
	
	            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
	            	paramsTop = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
	
	            } else {
	                // 使用宽度
	            	paramsTop = new FrameLayout.LayoutParams(1000, FrameLayout.LayoutParams.WRAP_CONTENT);
	
	            }
            } else {
            	// With isNeedDBanner false, as doBad sets it, both overlays are wrap-content in
            	// both directions and the 1000-pixel width branches are skipped.
            	paramsTop = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            // Gravity is combined with +, which equals a bitwise OR here because CENTER_HORIZONTAL
            // and TOP share no bits.
            paramsTop.gravity = Gravity.CENTER_HORIZONTAL + Gravity.TOP;
            framelayoutTop.setLayoutParams(paramsTop);
            bannerViewLayout.addView(framelayoutTop, paramsTop);
            
        }
        
        if(bannerViewLayout2 == null) {
        	bannerViewLayout2 = (FrameLayout) activity.getWindow().getDecorView();
            framelayoutBottom = new FrameLayout(activity);
            if (isNeedDBanner) {
	            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
	                // 固定宽高 传入pix单位 需要转换 当前使用横屏大小为例
	            	paramsBottom = new FrameLayout.LayoutParams(1000, FrameLayout.LayoutParams.WRAP_CONTENT);
	
	            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
	            	paramsBottom = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
	
	            } else {
	                // 使用宽度
	            	paramsBottom = new FrameLayout.LayoutParams(1000, FrameLayout.LayoutParams.WRAP_CONTENT);
	
	            }
            } else {
            	paramsBottom = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            paramsBottom.gravity = Gravity.CENTER_HORIZONTAL + Gravity.BOTTOM;
            framelayoutBottom.setLayoutParams(paramsBottom);
            bannerViewLayout2.addView(framelayoutBottom, paramsBottom);
	     }
    }
    
    /**
     * 隐藏physical menu 以及虚拟menu
     * <p>
     * activity.getWindow().getDecorView().setSystemUiVisibility();
     * <p>
     * SYSTEM_UI_FLAG_LOW_PROFILE 最低限模式 // 4.0以上API生效 下拉任务栏部分暂不支持
     * <p>
     * SYSTEM_UI_FLAG_HIDE_NAVIGATION 隐藏虚拟键 // 4.0以上API生效 下拉任务栏部分暂不支持
     * <p>
     * SYSTEM_UI_FLAG_FULLSCREEN 全屏模式 // 4.1以上API生效 下拉任务栏部分暂不支持
     * <p>
     * SYSTEM_UI_FLAG_IMMERSIVE_STICKY 沉浸模式 // 4.4以上API生效
     * <p>
     * 4.4以上可以隐藏所有状态栏，但是手动下拉可以显示状态栏 并且一段时间没有使用可以主动隐藏
     */
    static void hideBottomUIMenu(){
        // From Honeycomb up to, but not including, KitKat only the navigation bar is hidden.
        // KitKat and later add fullscreen and sticky immersive mode, so the bars reappear on swipe
        // and hide again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = mActivity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = mActivity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
    
    /**
     * Returns false only when a banner is marked shown and isNeedRefreshBanner refuses. With no
     * banner shown, it posts nothing and returns true. When it posts work, the recycle runnable is
     * queued before the removal runnable.
     */
    private static boolean doClearBanner(final String id){
        if(ishavebanner == 1) {
            if(!isNeedRefreshBanner(id)) {
                MLog.i("ysw", "BannerListener banner刷新时间未超过两秒");
                return false;
            }
            if(mXiaomiBannerAd != null) {
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                    	try {
                    		mXiaomiBannerAd.recycle();
                    	}catch (Exception e){
                    		e.printStackTrace();
                    	}
                    }
                });
            }
            mActivity.runOnUiThread(new Runnable() {
        		@Override
        		public void run() {
        			if (framelayoutTop != null) {
        				framelayoutTop.removeAllViews();
        				// The flag is cleared inside the posted runnable, so until that runs,
        				// ishavebanner still reads 1.
        				ishavebanner = 0;
        			}
        			
        			if (framelayoutBottom != null) {
        				framelayoutBottom.removeAllViews();
        				ishavebanner = 0;
        			}
                }
            });
        }
        return true;
   }

    /**
     * Keeps one timestamp per id in the "idBannertable" preferences. A missing key gives true on
     * the first call. A gap of 0 to 3 seconds returns false and leaves the stored time unchanged.
     * For example, a stored 10000 ms with now at 13500 gives 3 and false, while now at 14100
     * gives 4 and true. A negative gap returns false.
     */
    private static boolean isNeedRefreshBanner(final String id) {
        long endDate=System.currentTimeMillis();

        SharedPreferences pref = mActivity.getSharedPreferences("idBannertable", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = pref.edit();
        // Defaulting to now makes the gap 0 on a first call, and the contains check below then
        // accepts it.
        long startDate = pref.getLong(id, endDate);
        int interval = getGapCount(startDate, endDate);

        if (interval > 3) {
            ed.putLong(id, endDate);
            ed.commit();
            return true;
        } else if (!pref.contains(id)) {
            ed.putLong(id, endDate);
            ed.commit();
            return true;
        }

        return false;
    }
    
    private static int getGapCount(long startDate, long endDate) {
        MLog.i("ysw", "ChannelTooldoadstartDate"+startDate+"   endDate"+endDate+"     id");
        // The division truncates toward zero before the cast, so a 3999 ms gap counts as 3
        // seconds.
        return (int) ((endDate - startDate)/1000);
    }

    
    /**
     * Ids of 100 and above are sent back as their own message, and lower ids all report "115". For
     * example, "105" sends "105" and "56" sends "115". A non-numeric id throws
     * NumberFormatException.
     */
    private static void doAdFail(String id) {

        MLog.e("xybAdFail"," id = "+id);
        int ids=Integer.parseInt(id);
        if(ids >= 100){
            U3dPlugin.SendMessage(id);
            MLog.e("xybAdFail"," msg = "+id);
        }else{
        	U3dPlugin.SendMessage("115");
        	MLog.e("xybAdFail"," msg = 115");
        }
        
    }
    
    /**
     * Uses the same split as doAdFail, except that ids below 100 report "102".
     */
    private static void doCancel(String id) {
        int ids=Integer.parseInt(id);
        if(ids >= 100){
            U3dPlugin.SendMessage(id);
        }else{
            U3dPlugin.SendMessage("102");
        }
    }
 
    /**
     * Success sends the slot id itself, whatever range it falls in.
     */
    private static void doSuccess(String id) {
        MLog.e("xybAdSuccess"," id = "+id);
        U3dPlugin.SendMessage(id);
    }
   
}
