/*
 * Small reflection helpers that turn any checked reflection failure into a RuntimeException
 * wrapping it, so callers need no try blocks.
 */
package app.ipc;

import java.lang.reflect.Method;

public class FlagChecker {

    /**
     * getField finds public fields, inherited ones included; the null target works only for static
     * fields.
     */
    public static Object getStaticField(Class type, String name) {
        try {
            return type.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Picks the first public method with the given name and argument count; parameter types are
     * not compared, so with overloads of equal arity the choice follows getMethods order, which is
     * unspecified. No match raises NoSuchMethodException, wrapped like other failures.
     */
    public static Object invokeMethod(Object target, String name, Object[] args) {
        try {
            for (Method method : target.getClass().getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
