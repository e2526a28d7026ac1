/*
 * Holds three values as one record with final fields; the constructor stores the references it is
 * given.
 */
package app.cache;

/** An entry of three parts, kept as given. */
public final class CacheEntry {
    public final Object first;
    public final Object second;
    public final Object third;

    public CacheEntry(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
