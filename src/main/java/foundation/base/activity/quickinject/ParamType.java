/*
 * Picks untyped Bundle lookup or typed Intent getters in InjectUtil.injectParam.
 */
package foundation.base.activity.quickinject;

public enum ParamType {
    INTENT, BUNDLE;
}
