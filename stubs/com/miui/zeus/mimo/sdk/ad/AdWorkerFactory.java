// Stand-in for Xiaomi's ad SDK, which no registry reached here serves. It does the ad network's part
// from what it is handed: a unit id loads, an empty one fails (and so does any while offline), a
// shown ad is a plain placeholder view in its container, and a reward video plays to its end.
// A recycled worker is released: it loads nothing more.
// Clicking or closing an ad is left to a person: click() and close() act as that person.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

import java.util.ArrayList;
import java.util.List;

public class AdWorkerFactory {
    /** What the stand-in did, in order, each line with its ad type and unit id. */
    public static final List<String> actions = new ArrayList<>();
    /** No network: every load fails. */
    public static boolean offline;
    /** The worker made last. */
    public static Worker last;

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return last = new Worker(context, container, listener, type, "");
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String unitId, AdType type) {
        return last = new Worker(context, null, null, type, unitId);
    }

    public static class Worker implements IAdWorker, IRewardVideoAdWorker {
        private final Context context;
        private final ViewGroup container;
        private final AdType type;
        private MimoAdListener listener;
        private String unitId;
        private boolean ready;
        private boolean recycled;
        private TextView view;

        Worker(Context context, ViewGroup container, MimoAdListener listener, AdType type, String unitId) {
            this.context = context;
            this.container = container;
            this.listener = listener;
            this.type = type;
            this.unitId = unitId;
        }

        public void setListener(MimoRewardVideoListener listener) {
            this.listener = listener;
        }

        public void load(String unitId) {
            this.unitId = unitId;
            load();
        }

        public void load() {
            if (recycled) {
                act("not loaded, recycled");
                return;
            }
            if (offline || unitId.isEmpty()) {
                act("load failed");
                listener.onAdFailed(offline ? "offline" : "no unit id");
                return;
            }
            ready = true;
            act("loaded");
            listener.onAdLoaded(1);
        }

        public void loadAndShow(String unitId) {
            load(unitId);
            show();
        }

        public boolean isReady() {
            return ready;
        }

        public void show() {
            if (!ready) {
                return;
            }
            if (container != null) {
                view = new TextView(context);
                view.setText(type + " " + unitId);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(type == AdType.AD_BANNER ? 0xFF1565C0 : 0xFF2E7D32);
                container.addView(view);
            }
            act("shown");
            listener.onAdPresent();
            if (listener instanceof MimoRewardVideoListener) {
                MimoRewardVideoListener video = (MimoRewardVideoListener) listener;
                act("video started");
                video.onVideoStart();
                act("video completed");
                video.onVideoComplete();
            }
        }

        public void recycle() {
            ready = false;
            recycled = true;
            if (container != null) {
                container.removeView(view);
            }
            act("recycled");
        }

        /** A person taps the ad. */
        public void click() {
            act("clicked");
            listener.onAdClick();
        }

        /** A person closes the ad. */
        public void close() {
            if (container != null) {
                container.removeView(view);
            }
            act("closed");
            listener.onAdDismissed();
        }

        private void act(String what) {
            String line = what + " " + type + " " + unitId;
            actions.add(line);
            System.out.println("Xiaomi ad stand-in: " + line);
        }
    }
}
