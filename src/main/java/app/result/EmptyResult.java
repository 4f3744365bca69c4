package app.result;

/** The one "done, no value" object; a null of this type means "not done". */
public final class EmptyResult {

    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
