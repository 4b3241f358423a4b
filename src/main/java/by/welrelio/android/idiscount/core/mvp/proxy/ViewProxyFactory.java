/*
 * Builds dynamic proxies for an interface whose methods do nothing except return a value chosen by
 * NullObjectFactory from each method's return type.
 */
package by.welrelio.android.idiscount.core.mvp.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ViewProxyFactory {

    private static final InvocationHandler handler = new ReturnProxyHandler();

    public static <T> T createProxy(Class<T> type) {
        // Uses the interface's own class loader; passing a class that is not an interface makes
        // newProxyInstance throw IllegalArgumentException.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }

    private static class ReturnProxyHandler implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            final Class<?> returnType = method.getReturnType();

            return NullObjectFactory.create(returnType);
        }
    }
}
