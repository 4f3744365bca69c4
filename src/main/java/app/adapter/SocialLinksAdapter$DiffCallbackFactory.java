/*
 * A Kotlin zero-argument function object whose invoke builds a new SocialLinksDiffCallback; its
 * single INSTANCE is the factory SocialLinksAdapter passes to Lazies.create.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SocialLinksAdapter$DiffCallbackFactory extends Lambda implements Function0 {
    public static final SocialLinksAdapter$DiffCallbackFactory INSTANCE = new SocialLinksAdapter$DiffCallbackFactory();

    public SocialLinksAdapter$DiffCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SocialLinksDiffCallback();
    }
}
