package foundation.mvp.presenter;

import java.lang.reflect.Field;

import foundation.base.activity.quickinject.IView;
import foundation.log.LogUtils;

public class BasePresenter {

    /**
     * Sets every @IView field declared in the presenter's class whose type the host implements.
     * The annotation's key is only a description (keys repeat), so fields are matched by type.
     */
    public BasePresenter(Object host) {
        // getDeclaredFields covers only the concrete presenter class, so @IView fields of a
        // presenter superclass are skipped.
        for (Field field : getClass().getDeclaredFields()) {
            // isInstance is false for a null host, so nothing is set then.
            if (field.isAnnotationPresent(IView.class) && field.getType().isInstance(host)) {
                // Lets private fields be set as well.
                field.setAccessible(true);
                try {
                    field.set(this, host);
                } catch (IllegalAccessException e) {
                    LogUtils.e(field.getName() + " 初始化错误");
                }
            }
        }
    }
}
