package com.zenletro.ddf.hhsh.utils;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Fresco's bitmap memory cache sized from the device memory class: a quarter of the heap the
 * system grants the app.
 */
public class MyBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private static final int MAX_CACHE_ENTRIES = 56;
    private static final int MAX_CACHE_EVICTION_SIZE = 5 * 1024 * 1024;
    private static final int MAX_CACHE_EVICTION_ENTRIES = 5;
    private final ActivityManager mActivityManager;

    public MyBitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        mActivityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        int maxCacheSize = mActivityManager.getMemoryClass() * 1024 * 1024 / 4;
        return new MemoryCacheParams(maxCacheSize, MAX_CACHE_ENTRIES, MAX_CACHE_EVICTION_SIZE,
                MAX_CACHE_EVICTION_ENTRIES, maxCacheSize / 8);
    }
}
