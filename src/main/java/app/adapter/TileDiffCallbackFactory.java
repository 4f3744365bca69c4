package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the diff callback that {@link TileThemeAdapter} obtains through a lazy value
 * for its list differ.
 */
public final class TileDiffCallbackFactory extends Lambda implements Function0 {
    /**
     * One shared instance serves every adapter, yet each invoke returns a new TileDiffCallback.
     */
    public static final TileDiffCallbackFactory INSTANCE = new TileDiffCallbackFactory();

    public TileDiffCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TileDiffCallback();
    }
}
