/*
 * Holds a shared, static Glide load path over Object types, plus per-instance slots: a map of load
 * paths keyed by MultiClassKey and an atomically replaceable current key.
 */
package app.di.components;

import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentHolder {

    /**
     * Its single decode path has an empty decoder list and a UnitTranscoder, which hands resources
     * back unchanged.
     */
    public static final LoadPath<?, ?, ?> defaultFactory = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);

    /**
     * ArrayMap is not synchronized, so callers sharing one holder across threads must guard it
     * themselves.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> componentFactories = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();
}
