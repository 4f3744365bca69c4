package typing;

import java.util.List;

import collections.ListUtils;

/** Casts to a mutable list ({@link ListUtils#asMutableList}). */
public final class ListCasts {

    private ListCasts() {
    }

    public static <T> List<T> asMutableList(Object items) {
        return ListUtils.asMutableList(items);
    }
}
