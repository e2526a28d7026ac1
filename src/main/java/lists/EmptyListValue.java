/*
 * One immutable empty List for callers; adding to it throws UnsupportedOperationException.
 */
package lists;

import java.util.Collections;
import java.util.List;

/** The shared empty list. */
public final class EmptyListValue {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyListValue() {
    }
}
