package app.errors;

/** Thrown by a member that has no implementation yet; like Kotlin's NotImplementedError, an Error. */
public final class NotImplementedException extends Error {

    public NotImplementedException(String message) {
        super(message);
    }
}
