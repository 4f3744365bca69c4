package app.ref;

/**
 * A holder that two listeners share, so a value set by one is seen by the other (the rating
 * dialog's change listener and its submit handler).
 */
public final class ValueRef {
    /** The shared value; null until the first listener sets it. */
    public Object element;
}
