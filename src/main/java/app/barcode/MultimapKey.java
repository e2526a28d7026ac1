/*
 * Wraps an ImmutableList taken from a KeyBuilder's value and compares keys by that list. The hash
 * is Arrays.hashCode of a one-element array, which is 31 plus the list's hash, or 31 for a null
 * list.
 */
package app.barcode;

import java.util.Arrays;

import app.base.Conditions;
import app.model.KeyBuilder;

public final class MultimapKey {
    public final ImmutableList list;

    public MultimapKey(KeyBuilder builder) {
        ImmutableList immutableList = (ImmutableList) builder.value;
        this.list = immutableList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MultimapKey)) {
            return false;
        }
        return Conditions.equal(this.list, ((MultimapKey) obj).list);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.list});
    }
}
