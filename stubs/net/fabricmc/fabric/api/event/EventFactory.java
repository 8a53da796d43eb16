// Stand-in for Fabric API's EventFactory: array-backed events whose invoker is rebuilt on each registration.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class EventFactory {
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        Event<T> event = new Event<>() {
            private final List<T> listeners = new ArrayList<>();

            @Override
            @SuppressWarnings("unchecked")
            public void register(T listener) {
                // A null listener is added here, where Fabric API throws at registration.
                listeners.add(listener);
                invoker = invokerFactory.apply(listeners.toArray((T[]) Array.newInstance(type, 0)));
            }
        };
        @SuppressWarnings("unchecked")
        T[] none = (T[]) Array.newInstance(type, 0);
        event.invoker = invokerFactory.apply(none);
        return event;
    }
}
