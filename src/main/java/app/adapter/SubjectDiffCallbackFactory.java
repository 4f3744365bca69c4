package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the diff callback that {@link SubjectAdapter} obtains through a lazy value
 * for its list differ.
 */
public final class SubjectDiffCallbackFactory extends Lambda implements Function0 {
    /**
     * One shared instance serves every adapter, but invoke returns a fresh TestSeriesSubjectDiffCallback
     * each time.
     */
    public static final SubjectDiffCallbackFactory INSTANCE = new SubjectDiffCallbackFactory();

    public SubjectDiffCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TestSeriesSubjectDiffCallback();
    }
}
