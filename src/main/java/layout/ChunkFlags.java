/*
 * Mutable holder for a start–end range and two status booleans.
 */
package layout;

public final class ChunkFlags {
    public int start;
    public int end;
    public boolean wasLoaded;
    public boolean isPending;
}
