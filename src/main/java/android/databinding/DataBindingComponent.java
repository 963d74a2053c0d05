package android.databinding;

/**
 * The component binding adapters could be taken from. The app's only adapter is static, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
