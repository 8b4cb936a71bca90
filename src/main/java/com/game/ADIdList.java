/*
 * Maps a slot id, given as a decimal string, to an ad unit id string through two switch tables,
 * and gates ads on the device clock. AdModel reads getPTAdId for its banner, interstitial and
 * rewarded-video slots, and calls isTimeShowBanner before each interstitial. Every method is
 * static and keeps no state, so call order does not matter.
 */
package com.game;

import android.util.Log;

import java.util.Date;

public class ADIdList {
	  
	 	private static String adId = "";
    
	    /**
	     * Matching is exact string equality, so "0103" or " 103" falls through to the empty
	     * default. Slots 2, 4, 51, 56 and 57 also return empty, and 103 and 132 share one value. A
	     * null id throws NullPointerException from the string switch.
	     */
	    public static String getYSAdId(String id) {
	        String adId = "";
	        switch (id) {
	            case "2":
	                adId = "";
	                break;
	            case "4":
	                adId = "";
	                break;
	            

	            case "51":
	               adId = "";//视频
	                break;
	            case "56":
	               adId = "";
	                break;
	            case "57":
	               adId = "";
	                break;
	            
	            case "103":
	               adId = "888e4320de064f20be85e3ac3611fec9";
	                break;

	            case "132":
                    adId = "888e4320de064f20be85e3ac3611fec9";
                    break;


	            case "105":
	              adId = "70330e97cfe541b1ad8b4a6c3ab336e8";
	              break;


	            case "106":
	          	adId = "4d41e3ddb92c47d28f7b094ddf90df08";
	              	break;

	            case "108":
	                adId = "83b99d74483a41a6a63aa53c7907d15f";
	                break;
	            
	            case "113":
		              adId = "aa076b9051924890ade903122e0c3367";
		              break;
	            
	            case "126":
		              adId = "1d5d031fe7fd4752908eab591addf690";
		              break;	       
	        }
	        return adId;
	    }
	    
	    /**
	     * Same lookup rule as getYSAdId, but every case listed here has a non-empty value, and 103
	     * and 132 again share one entry. AdModel passes the result straight to the SDK load calls,
	     * so an unlisted id reaches the worker as an empty string.
	     */
	    public static String getPTAdId(String id) {
	        String adId = "";
	        switch (id) {
	        
	            case "113":
		              adId = "03fd7abeb07c6071f118a9aba5277b5a";
		              break;
            
	            case "103":
	               adId = "f9d5338285f03f2ebaae0828982e2a2d";//普通插屏
	                break;
	            case "132":
	               adId = "f9d5338285f03f2ebaae0828982e2a2d";//普通插屏
	                break;
	                
	           //banner
	            case "126":
	               adId = "0426576d4c819c145b77cd459e3fef39";
	                break;	 
	                
	            case "105":
	              adId = "e5a852e435ab30406832e08f2ef46a36";//普通插屏
	              break;
	              
	            case "106":
          	adId = "6423070e9a329cda529b7a3c4f05c486";
              	break;
	              
	              
	            case "108":
	                adId = "37e288084c8697e68524eb76f1db0eeb";//封面插屏
	                break;	      
	                
	            //激励视频
                case "51":
                   adId = "b59f0a5e56bdb05584a6dc360b327fc0";
                    break;
                case "56":
                   adId = "da0585df5870ed65ee5e1a8ec65c8ee8";
                    break;
                case "57":
                   adId = "53671e61186f9b6a26ee225d1d147b5f";
                    break;
	                	                
	        }
	        return adId;
	    }
    
    //当前时间是否已到可以出广告的时间点
  	public static boolean isTimeShowBanner(){
  		boolean isInTime = false;
  		// Integer division truncates milliseconds to whole seconds since the epoch, so the result
  		// follows the device clock.
  		java.util.Date data=new java.util.Date(System.currentTimeMillis());
  		long endDate=data.getTime()/1000; 	
  		Log.e("ysw", "ChannelTooldoad当前时间"+endDate);
  		
  		// The comparison is inclusive: a time equal to the threshold already returns true.
  		if(endDate>=1562601600){
  			isInTime=true;
  			Log.e("ysw", "ChannelTooldoad可以展示");
  		}else{
  			Log.e("ysw", "ChannelTooldoad不到时间");
  		}
  		
  		return isInTime;
  	}
    
  	//当前时间是否已到可以出广告的时间点
  		public static boolean isTimeShowBanner2(){
  			boolean isInTime = false;
  			java.util.Date data=new java.util.Date(System.currentTimeMillis());
  			long endDate=data.getTime()/1000; 	
  			Log.e("ysw", "ChannelTooldoad2当前时间"+endDate);
  			
  			// Same threshold and inclusive check as isTimeShowBanner; only the log text differs.
  			if(endDate>=1562601600){
  				isInTime=true;
  				Log.e("ysw", "ChannelTooldoad2可以展示");
  			}else{
  				Log.e("ysw", "ChannelTooldoad2不到时间");
  			}
  			
  			return isInTime;
  		}

}
