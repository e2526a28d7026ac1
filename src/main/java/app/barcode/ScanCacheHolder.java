/*
 * Holds one mutable static CacheEntry and a shared entry built from three nulls.
 */
package app.barcode;

import app.cache.CacheEntry;

public abstract class ScanCacheHolder {
    public static CacheEntry cache;
    public static final CacheEntry EMPTY_CACHE = new CacheEntry(null, null, null);
}
