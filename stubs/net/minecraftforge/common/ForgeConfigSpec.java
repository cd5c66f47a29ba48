// Stand-in for Forge's ForgeConfigSpec: typed config values with defaults and ranges, read from TOML.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }

    public Map<String, ConfigValue<?>> values() { return values; }

    /** Host: sets each value from its "section.key" entry; a missing, unreadable or out-of-range one keeps its default. */
    public void load(Map<String, String> entries) {
        values.forEach((path, value) -> value.load(entries.get(path)));
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        /**
         * Comments are dropped here, unlike Forge, which writes them above their entries in the
         * config file.
         */
        public Builder comment(String... comment) { return this; }

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(String key, V value) {
            List<String> full = new ArrayList<>(path);
            full.add(key);
            values.put(String.join(".", full), value);
            return value;
        }

        public BooleanValue define(String key, boolean defaultValue) { return add(key, new BooleanValue(defaultValue)); }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) { return add(key, new IntValue(defaultValue, min, max)); }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(key, new DoubleValue(defaultValue, min, max));
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T defaultValue;
        private final Function<String, T> parser;
        private final Predicate<T> valid;
        private T value;

        ConfigValue(T defaultValue, Function<String, T> parser, Predicate<T> valid) {
            this.defaultValue = defaultValue;
            this.parser = parser;
            this.valid = valid;
            this.value = defaultValue;
        }

        void load(String text) {
            value = defaultValue;
            if (text == null) return;
            try {
                T parsed = parser.apply(text.trim());
                if (valid.test(parsed)) value = parsed;
            } catch (RuntimeException unreadable) {
                value = defaultValue;
            }
        }

        @Override
        public T get() { return value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue, text -> switch (text) {
                case "true" -> true;
                case "false" -> false;
                default -> throw new IllegalArgumentException(text);
            }, v -> true);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue, int min, int max) { super(defaultValue, Integer::valueOf, v -> v >= min && v <= max); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue, double min, double max) { super(defaultValue, Double::valueOf, v -> v >= min && v <= max); }
    }
}
