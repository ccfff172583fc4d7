package android.databinding;

/**
 * The interface the data-binding compiler generates per app: it holds the getters of instance
 * binding adapters, and this app has none.
 */
public interface DataBindingComponent {
}
