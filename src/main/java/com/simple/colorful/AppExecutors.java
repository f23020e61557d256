/*
 * Lazily creates one shared pair of executors: a single background thread that runs disk tasks one
 * after another in submission order, and an executor that posts each task to the main looper.
 */
package com.simple.colorful;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for disk work, and the main thread to hand results back to.
 */
public class AppExecutors {
    private static AppExecutors sInstance;
    private final Executor mDiskIO = Executors.newSingleThreadExecutor();
    private final Executor mMainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AppExecutors getInstance() {
        if (sInstance == null) {
            sInstance = new AppExecutors();
        }
        return sInstance;
    }

    public Executor diskIO() {
        return mDiskIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }
}
