// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<?> genericClassFilter, Consumer<T> listener);

    /**
     * Takes only classes; Forge also accepts instances.
     */
    void register(Class<?> subscriber);

    void post(Event event);
}
