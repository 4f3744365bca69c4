/*
 * Provides one shared Function0 that builds a new TestimonialsDiffCallback each time it is
 * invoked, for use as the initializer of a lazy value.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TestimonialFactory extends Lambda implements Function0 {
    public static final TestimonialFactory instance = new TestimonialFactory();

    public TestimonialFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new TestimonialsDiffCallback();
    }
}
