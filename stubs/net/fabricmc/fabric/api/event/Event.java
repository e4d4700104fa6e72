// Stand-in for Fabric API's Event: keeps listeners and one invoker that calls them all in order; a
// listener answering false stops the call, which then answers false.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    @SuppressWarnings("unchecked")
    public Event(Class<T> type) {
        invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            for (T listener : listeners) {
                try {
                    if (Boolean.FALSE.equals(method.invoke(listener, args))) return false;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            return method.getReturnType() == boolean.class ? true : null;
        });
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
