package app.di.components;

import a4.ComponentFactory;
import a4.ModuleDescriptor;
import d3.ModuleRegistry;
import s.ComponentMap;
import u4.ComponentKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentHolder {

    /**
     * Static: built once at class load and shared by every ComponentHolder instance.
     */
    public static final ComponentFactory<?, ?, ?> defaultFactory = new ComponentFactory<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new ModuleDescriptor<>(Object.class, Object.class, Object.class, Collections.emptyList(), new ModuleRegistry(), null)), null);

    /**
     * Per-instance map, unlike the shared defaultFactory.
     */
    public final ComponentMap<ComponentKey, ComponentFactory<?, ?, ?>> componentFactories = new ComponentMap<>();
    /**
     * Starts null; AtomicReference lets threads read and swap the key without locking.
     */
    public final AtomicReference<ComponentKey> currentKey = new AtomicReference<>();
}
