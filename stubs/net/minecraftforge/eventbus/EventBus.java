// Stand-in for Forge's EventBus: calls listeners, and the static @SubscribeEvent methods of subscriber
// classes, for the events whose class (and generic type) they take.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> eventType, Class<?> genericType, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, null, e -> listener.accept((T) e)));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<?> genericClassFilter, Consumer<T> listener) {
        // Any GenericEvent with this generic type reaches the consumer, whatever its class; Forge
        // also filters by the event class the consumer takes.
        listeners.add(new Listener(GenericEvent.class, genericClassFilter, e -> listener.accept((T) e)));
    }

    @Override
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            Class<?> eventType = method.getParameterTypes()[0];
            Class<?> genericType = null;
            if (GenericEvent.class.isAssignableFrom(eventType) && method.getGenericParameterTypes()[0] instanceof ParameterizedType p) {
                Type argument = p.getActualTypeArguments()[0];
                genericType = (Class<?>) (argument instanceof ParameterizedType pa ? pa.getRawType() : argument);
            }
            method.setAccessible(true);
            listeners.add(new Listener(eventType, genericType, e -> {
                try {
                    method.invoke(null, e);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("Listener " + method + " failed", ex.getCause() != null ? ex.getCause() : ex);
                }
            }));
        }
    }

    @Override
    public void post(Event event) {
        // Listeners run in the order they were added, with no priorities or cancellation, unlike
        // Forge's bus.
        for (Listener listener : List.copyOf(listeners)) {
            if (!listener.eventType().isInstance(event)) continue;
            if (listener.genericType() != null && (!(event instanceof GenericEvent<?> g) || g.getGenericType() != listener.genericType())) continue;
            listener.call().accept(event);
        }
    }
}
