package foundation.widget.recyclerView;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Card-style list spacing: like SpaceItemDecoration, plus the same space on the left and right.
 */
public class GoodsSpaceItemDecoration extends SpaceItemDecoration {

    public GoodsSpaceItemDecoration(int space) {
        super(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The parent's bottom space and first-row top space stay as they are; this only adds left
        // and right.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = space;
        outRect.right = space;
    }
}
