package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** List copies and ends. */
public final class Lists {

    private Lists() {
    }

    /** A new mutable list holding the same elements; later changes to either do not reach the other. */
    public static <T> List<T> copyOf(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    /** The last element; an empty list throws NoSuchElementException. */
    public static <T> T last(List<? extends T> items) {
        return CollectionsKt.last(items);
    }
}
