package org.solvelin.tools;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * Stand-in for the host's translations.
 */
public class I18nManager {
    private final Map<String, String> translations = new ConcurrentHashMap<>();

    /** The host's part: a plugin's text for the key. */
    public void addTranslation(String key, String text) {
        translations.put(key, text);
    }

    /** The text for the key, or the key itself when no translation is known. */
    public String getTranslation(String key) {
        String text = translations.get(key);
        return text != null ? text : key;
    }
}
