/*
 * Callbacks for an item removed at a position and for an item moved between two positions.
 */
package foundation.widget.recyclerView;

public interface OnItemDragListener {

    void onItemDismiss(int position);

    //位置互换
    void onItemMove(int fromPosition, int toPosition);
}
