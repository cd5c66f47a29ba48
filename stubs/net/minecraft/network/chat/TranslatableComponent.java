// Stand-in for Minecraft's TranslatableComponent: a language key read from the loaded en_us.json files.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslatableComponent extends BaseComponent {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() { return key; }

    /** Host: reads assets/NAMESPACE/lang/en_us.json from the classpath into the language. */
    public static void loadLanguage(String namespace) {
        try (InputStream in = TranslatableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean hasKey(String key) { return LANGUAGE.containsKey(key); }

    @Override
    public String getString() {
        String text = LANGUAGE.getOrDefault(key, key);
        for (Object arg : args) {
            // Only plain %s placeholders are filled, left to right; the game also handles numbered
            // %1$s forms and %%.
            text = text.replaceFirst("%s", java.util.regex.Matcher.quoteReplacement(String.valueOf(arg)));
        }
        return text;
    }
}
