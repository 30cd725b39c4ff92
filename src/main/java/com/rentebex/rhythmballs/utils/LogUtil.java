/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.rentebex.rhythmballs.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String msg) {
        Log.d("RhythmBalls", msg);
    }
}
