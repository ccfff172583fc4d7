package foundation.widget.recyclerView;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical list spacing: space below every row, and above the first row when firstTop is true.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    protected final int space;
    private final boolean firstTop;

    public SpaceItemDecoration(int space) {
        // Adds top space above the first row unless told otherwise.
        this(space, true);
    }

    public SpaceItemDecoration(int space, boolean firstTop) {
        this.space = space;
        this.firstTop = firstTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // Only position 0 gets top space, so rows are separated by one space and not two.
        if (firstTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
