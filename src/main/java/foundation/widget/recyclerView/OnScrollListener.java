/*
 * Callbacks for list scrolling: reaching the bottom, scroll direction, scroll distances and state
 * changes.
 */
package foundation.widget.recyclerView;

public interface OnScrollListener {

    void onBottom();

    void onScrollUp();

    void onScrollDown();

    void onScrolled(int distanceX, int distanceY);

    void onScrollStateChanged(int currentState);
}
