package com.sky;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads hidden fields and calls hidden methods, giving a default value when that fails.
 */
public final class ReflectUtils {

    public static Object getStaticField(String className, String fieldName, Object defValue) {
        try {
            // Only fields declared on the named class itself are found, not inherited ones.
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            // For an instance field this throws, and defValue is returned.
            return field.get(null);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Calls methodName with args, statically or on an instance made by the constructor of
     * ctorTypes with ctorArgs.
     */
    public static Object invokeMethod(String className, Class[] ctorTypes, Object[] ctorArgs, String methodName,
                                      boolean isStatic, Object defValue, Class[] methodTypes, Object... args) {
        try {
            Class<?> clazz = Class.forName(className);
            Object target = null;
            // For a static call no instance is made and the constructor arguments are ignored.
            if (!isStatic) {
                Constructor<?> ctor = clazz.getDeclaredConstructor(ctorTypes);
                ctor.setAccessible(true);
                target = ctor.newInstance(ctorArgs);
            }
            Method method = clazz.getDeclaredMethod(methodName, methodTypes);
            method.setAccessible(true);
            // An exception thrown by the called method also gives defValue; a null return is
            // passed on as null, not replaced by defValue.
            return method.invoke(target, args);
        } catch (Exception e) {
            return defValue;
        }
    }
}
