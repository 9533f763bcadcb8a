/*
 * Resolver: reads nothing of its hidden arguments. It hands back the Creator class of the bean that
 * calls it, told apart only by the calling class.
 */
package app.ipc;

import com.elrozo.virtual.client.di.bean.BeanClassResolver;

public class ReflectionHelper {

    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    public static Object resolve(int a, int b, char c) {
        return BeanClassResolver.creatorOf(WALKER.getCallerClass());
    }

    public static Object loadClass(int a, int b, char c) {
        return BeanClassResolver.creatorOf(WALKER.getCallerClass());
    }
}
