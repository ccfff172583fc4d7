/*
 * Three constants, LS_INIT, LS_Refresh and LS_LoadMore, with no fields or behaviour.
 */
package foundation.enums;

public enum RefreshState {
    LS_INIT, LS_Refresh, LS_LoadMore
}
