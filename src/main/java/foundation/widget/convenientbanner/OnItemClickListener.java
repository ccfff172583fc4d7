package foundation.widget.convenientbanner;

/**
 * Tap on a banner page; position is the index in the list given to setPages.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
