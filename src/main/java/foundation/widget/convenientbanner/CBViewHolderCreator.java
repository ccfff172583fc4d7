package foundation.widget.convenientbanner;

/**
 * Creates one {@link Holder} per banner page. The type parameter is unbounded on purpose: callers
 * implement it raw with an Object return type.
 */
public interface CBViewHolderCreator<H> {

    /**
     * Called for every page the pager creates, so each page gets its own holder.
     */
    H createHolder();
}
