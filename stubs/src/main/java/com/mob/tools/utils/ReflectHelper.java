/* 替身(stand-in)：MobSDK 的 ReflectHelper —— 按类名加载类、按方法名和参数反射调用静态/实例方法。 */
package com.mob.tools.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectHelper {

    public static Class<?> importClass(String className) throws Throwable {
        return Class.forName(className);
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeStaticMethod(Class<?> clazz, String methodName, Object... args) throws Throwable {
        Method method = findByArgs(clazz, methodName, args, true);
        return (T) call(method, null, args);
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeInstanceMethod(Object receiver, String methodName, Object... args) throws Throwable {
        Method method = findByArgs(receiver.getClass(), methodName, args, false);
        return (T) call(method, receiver, args);
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeInstanceMethod(Object receiver, String methodName, Object[] args, Class<?>[] types)
            throws Throwable {
        Method method = null;
        for (Class<?> c = receiver.getClass(); c != null && method == null; c = c.getSuperclass()) {
            try {
                method = c.getDeclaredMethod(methodName, types);
            } catch (NoSuchMethodException ignored) {
                // 到父类里找
            }
        }
        if (method == null) {
            throw new NoSuchMethodException(receiver.getClass().getName() + "." + methodName);
        }
        return (T) call(method, receiver, args);
    }

    private static Object call(Method method, Object receiver, Object[] args) throws Throwable {
        method.setAccessible(true);
        try {
            return method.invoke(receiver, args == null ? new Object[0] : args);
        } catch (InvocationTargetException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

    private static Method findByArgs(Class<?> clazz, String name, Object[] args, boolean isStatic)
            throws NoSuchMethodException {
        int count = args == null ? 0 : args.length;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals(name) || Modifier.isStatic(m.getModifiers()) != isStatic) continue;
                Class<?>[] types = m.getParameterTypes();
                if (types.length != count) continue;
                boolean ok = true;
                for (int i = 0; i < count && ok; i++) {
                    ok = accepts(types[i], args[i]);
                }
                if (ok) return m;
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + name);
    }

    private static boolean accepts(Class<?> type, Object arg) {
        if (arg == null) return !type.isPrimitive();
        if (type.isPrimitive()) {
            return (type == int.class && arg instanceof Integer)
                    || (type == long.class && arg instanceof Long)
                    || (type == float.class && arg instanceof Float)
                    || (type == double.class && arg instanceof Double)
                    || (type == boolean.class && arg instanceof Boolean)
                    || (type == short.class && arg instanceof Short)
                    || (type == byte.class && arg instanceof Byte)
                    || (type == char.class && arg instanceof Character);
        }
        return type.isInstance(arg);
    }
}
