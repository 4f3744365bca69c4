/*
 * Holds one shared, immutable empty list, exposed as a raw Collection.
 */
package collections;

import java.util.Collection;
import java.util.Collections;

/** The shared empty, read-only collection. */
public final class EmptyCollection {

    public static final Collection INSTANCE = Collections.emptyList();

    private EmptyCollection() {
    }
}
