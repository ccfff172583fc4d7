/*
 * Reflection helpers that fill a page object from its annotations. Class-level lookups return the
 * PageName text, LayoutID value or NotifyForKeys array. Field-level methods build presenters
 * through a public single-Object constructor, or copy launch-intent extras into @Param fields by
 * ParamType. Caught failures are printed or logged and leave the field unchanged.
 */
package foundation.base.activity.quickinject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import foundation.log.LogUtils;
import foundation.util.ObjTool;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class InjectUtil {

    public static String injectPageName(Object c) {
        PageName pageName = c.getClass().getAnnotation(PageName.class);
        return pageName != null ? pageName.value() : "";
    }

    /**
     * Same lookup as injectPageName, returning -1 when the class has no LayoutID.
     */
    public static int injectLayout(Object c) {
        LayoutID layoutID = c.getClass().getAnnotation(LayoutID.class);
        return layoutID != null ? layoutID.value() : -1;
    }



    /**
     * 获取需要监听的消息类型
     */
    public static String[] injectNotifys(Object c) {
        // Returns null rather than an empty array when NotifyForKeys is absent, so a caller that
        // iterates must check for null.
        NotifyForKeys notifyForKeys = c.getClass().getAnnotation(NotifyForKeys.class);
        return notifyForKeys != null ? notifyForKeys.value() : null;
    }




    /**
     * 注入自定义的Presenter（将 Presenter注入到 @Presenter修饰的界面参数中）
     * @param c 界面类
     * @param field  @Presenter修饰的参数
     */
    public static void injectPresenter(Object c, Field field) {
        // The field's type needs a public constructor taking one Object, since getConstructor
        // finds only public ones, and receives c itself. An interface or abstract type ends in one
        // of the logged exceptions, with the field left unassigned.
        Presenter presenter = field.getAnnotation(Presenter.class);
        if (presenter != null) {
            field.setAccessible(true);
            try {
                Class<?> presenterClass=field.getType();
                Constructor<?> constructor= presenterClass .getConstructor(Object.class);
                field.set(c, constructor.newInstance(c));   //设置约束好的c中的属性的值
            }  catch (IllegalAccessException e) {
                e.printStackTrace();
                LogUtils.e(field.getName()+" 初始化错误");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                LogUtils.e(field.getName()+" 初始化错误");
            } catch (InstantiationException e) {
                e.printStackTrace();
                LogUtils.e(field.getName()+" 初始化错误");
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                LogUtils.e(field.getName()+" 初始化错误");
            }
        }
    }
    /**
     * 注入 @PresenterArray 修饰的参数
     * @param c 界面类
     * @param field  @PresenterArray修饰的参数
     */
    public static void injectPresenterArray(Object c ,Field field) {
        // Same construction as the Field overload of injectPresenter, but triggered by
        // @PresenterArray: the field's type is instantiated once with c.
        PresenterArray presenter = field.getAnnotation(PresenterArray.class);
        if (presenter != null) {
            field.setAccessible(true);
            try {
                Class<?> presenterClass=field.getType();
                Constructor<?> constructor= presenterClass .getConstructor(Object.class);
                field.set(c, constructor.newInstance(c));   //设置约束好的c中的属性的值
            }  catch (IllegalAccessException e) {
                e.printStackTrace();
                LogUtils.e(field.getName()+" 初始化错误");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                LogUtils.e(field.getName()+" 初始化错误");
            } catch (InstantiationException e) {
                e.printStackTrace();
                LogUtils.e(field.getName()+" 初始化错误");
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                LogUtils.e(field.getName()+" 初始化错误");
            }
        }
    }




    /**
     * 注入自定义的Presenter（将 Presenter注入到 @Presenter修饰的界面参数中）
     * @param c 界面类
     * @param on  传给Presenter构造方法的对象
     */
    public static void injectPresenter(Object c,Object on) {
        // getDeclaredFields covers only c's own class, so @Presenter fields in a superclass are
        // not filled. The constructor gets on rather than c.
        for (Field field:c.getClass().getDeclaredFields()) {
            Presenter presenter = field.getAnnotation(Presenter.class);
            if (presenter != null) {
                field.setAccessible(true);
                try {
                    Class<?> presenterClass=field.getType();
                    Constructor<?> constructor= presenterClass .getConstructor(Object.class);
                    field.set(c, constructor.newInstance(on));   //设置约束好的c中的属性的值
                }  catch (IllegalAccessException e) {
                    e.printStackTrace();
                    LogUtils.e(field.getName()+" 初始化错误");
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    LogUtils.e(field.getName()+" 初始化错误");
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    LogUtils.e(field.getName()+" 初始化错误");
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    LogUtils.e(field.getName()+" 初始化错误");
                }
            }
        }
    }




    /**
     * 通过Bundle或Intent注入参数
     * @param c
     * @param field
     */
    public static void injectParam(Activity c, Field field) {
        Param param = field.getAnnotation(Param.class);
        if (param != null) {
            field.setAccessible(true);
            String key = param.key();
            // An empty key falls back to the field name, e.g. @Param String title reads the extra
            // "title".
            if (key.equals("")) {
                key = field.getName();
            }

            // Every exception is swallowed: a BUNDLE int field with no such extra gets null from
            // bundle.get, field.set throws IllegalArgumentException on the primitive, and the
            // field keeps its initial value.
            try {
                // BUNDLE, the default, takes whatever object is stored under the key; INTENT uses
                // a getter chosen by the field's declared type.
                if (param.type() == ParamType.BUNDLE) {
                    field.set(c, objectForBundle(c, key));
                } else {
                    field.set(c, getForIntent(c,key, field.getType()));
                }

            } catch (Exception e) {

                e.printStackTrace();

            }
        }
    }

    public static void injectIView(Activity c, Field field){
    }

    static  <X> X objectForBundle(Activity activity, String key) {

        // The cast is unchecked and erased, so a wrong type is rejected only when field.set stores
        // it.
        return (X) getForBundle(activity,key);

    }

    /**
     * Types must match exactly; a field declared as a concrete Serializable class, or as a type
     * without a branch here, such as Boolean, gets null.
     */
    static Object getForIntent(Activity activity,String key, Class<?> type) {
        Object o = null;
        Intent intent = activity.getIntent();
        if (ObjTool.isNotNull(intent)) {
            if (type == String.class) {
                o = intent.getStringExtra(key);
            } else if (type == Integer.class || type == int.class) {
                // An absent numeric extra yields -1, indistinguishable from a stored -1.
                o = intent.getIntExtra(key, -1);
            } else if (type == Float.class || type == float.class) {
                o = intent.getFloatExtra(key, -1);
            } else if (type == double.class || type == Double.class) {
                o = intent.getDoubleExtra(key, -1);
            } else if (type == long.class || type == Long.class) {
                o = intent.getLongExtra(key, -1);
            } else if (type == Serializable.class) {
                o = intent.getSerializableExtra(key);
            }
        }
        return o;
    }

    /**
     * o stays null when ObjTool.isNotNull rejects the intent or its extras, or when the key is
     * absent.
     */
    static Object getForBundle(Activity activity,String key) {

        Object o = null;
        Intent intent = activity.getIntent();
        if (ObjTool.isNotNull(intent)) {
            Bundle bundle = intent.getExtras();
            if (ObjTool.isNotNull(bundle)) {
                o = bundle.get(key);
            }
        }
        return o;
    }
}
