package androidx.databinding;

/**
 * The data-binding compiler generates this interface per app; the app's bindings use no binding
 * adapters that need a component, so it stays empty.
 */
public interface DataBindingComponent {
}
