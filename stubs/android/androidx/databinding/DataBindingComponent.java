// Stand-in for the data binding runtime (androidx.databinding), which is not served here.
package androidx.databinding;

/**
 * The component handed to the bindings. The app's bindings use no binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
