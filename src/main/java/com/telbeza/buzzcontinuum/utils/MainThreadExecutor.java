package com.telbeza.buzzcontinuum.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs every submitted task on the main (UI) thread, in submission order.
 */
public class MainThreadExecutor implements Executor {
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        mMainThreadHandler.post(runnable);
    }
}
