/*
 * Passes error and info messages unchanged to Android's Log, keeping the caller's tag.
 */
package com.util.sp;

import android.util.Log;

public class MLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
