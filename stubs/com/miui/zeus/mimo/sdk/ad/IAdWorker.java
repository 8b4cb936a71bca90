// Stand-in for Xiaomi's ad SDK, which no registry reached here serves.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String unitId);

    void loadAndShow(String unitId);

    boolean isReady();

    void show();

    void recycle();
}
