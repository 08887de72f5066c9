package androidx.databinding;

/**
 * The component interface that the bindings take. The app has no binding adapters with instance
 * methods, so it declares no getters.
 */
public interface DataBindingComponent {
}
