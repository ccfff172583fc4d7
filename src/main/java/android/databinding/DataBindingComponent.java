package android.databinding;

/**
 * Stands in for the interface the data-binding compiler generates per app: it would hold the
 * getters of instance binding adapters, and this app has none.
 */
public interface DataBindingComponent {
}
