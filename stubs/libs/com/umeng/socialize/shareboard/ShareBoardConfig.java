// Stand-in for U-Share (com.umeng.socialize.shareboard.ShareBoardConfig): share board look. The
// stand-in's board is a plain list dialog, so only the cancel button setting applies.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_CIRCULAR = 1;
    private boolean cancelButton;

    public void setMenuItemBackgroundShape(int shape) {
    }

    public void setCancelButtonVisibility(boolean visible) {
        cancelButton = visible;
    }

    public boolean getCancelButtonVisibility() {
        return cancelButton;
    }

    public void setIndicatorVisibility(boolean visible) {
    }
}
