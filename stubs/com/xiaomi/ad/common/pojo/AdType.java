// Stand-in for Xiaomi's ad SDK, which no registry reached here serves.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_BANNER, AD_INTERSTITIAL, AD_REWARDED_VIDEO
}
