package collections;

/**
 * A marker that one load hands to the scroll check it posts, so the check can tell whether it
 * still belongs to the current load.
 */
public final class Flag {
}
