/*
 * Runs each submitted task on one background worker thread, in submission order, through a
 * single-thread executor created once per instance.
 */
package com.telbeza.buzzcontinuum.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SingleThreadExecutor implements Executor {
    private final Executor mExecutor =
            Executors.newSingleThreadExecutor();


    @Override
    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
