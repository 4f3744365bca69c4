package collections;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

/** List copies and casts. */
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> List<T> copy(Collection<? extends T> items) {
        return Lists.copyOf(items);
    }

    public static <T> List<T> copyOf(Collection<? extends T> items) {
        return Lists.copyOf(items);
    }

    /** The same object as a mutable list; anything that is not one throws ClassCastException. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> asMutableList(Object items) {
        return TypeIntrinsics.asMutableList(items);
    }
}
