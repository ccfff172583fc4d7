/*
 * A view implements this callback pair to receive either the loaded data or an error message.
 */
package foundation.mvp.iview;

public interface LoadIView<T> {
    void loadSuccess(T data);

    void loadFail(String message);
}
