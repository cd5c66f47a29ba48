// Stand-in for Forge's LazyOptional: a handler made on first use that its owner can invalidate.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<T> supplier;
    private T value;
    private boolean resolved;
    private boolean valid = true;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T value() {
        if (!valid || supplier == null) return null;
        if (!resolved) {
            value = supplier.get();
            resolved = true;
        }
        return value;
    }

    /**
     * This resolves the supplier, unlike Forge, whose isPresent only checks that a supplier is set
     * and the optional is still valid.
     */
    public boolean isPresent() { return value() != null; }

    public void ifPresent(Consumer<? super T> consumer) {
        T v = value();
        if (v != null) consumer.accept(v);
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        return isPresent() ? of(() -> mapper.apply(value())) : empty();
    }

    public T orElse(T other) {
        T v = value();
        return v != null ? v : other;
    }

    public Optional<T> resolve() { return Optional.ofNullable(value()); }

    public void invalidate() { valid = false; }
}
