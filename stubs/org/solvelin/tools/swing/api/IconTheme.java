package org.solvelin.tools.swing.api;

import java.awt.Image;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the host's icon theme: the icons by name.
 */
public class IconTheme {
    /** An icon of the theme and where it came from. */
    public static class ThemeIcon {
        public final String group;
        public final String type;
        public final String name;
        public final Image image;
        public final URL url;

        ThemeIcon(String group, String type, String name, Image image, URL url) {
            this.group = group;
            this.type = type;
            this.name = name;
            this.image = image;
            this.url = url;
        }
    }

    private final Map<String, ThemeIcon> icons = new ConcurrentHashMap<>();

    /** Keeps the icon under its name, loading it from the URL when no image is given. */
    public void registerDefault(String group, String type, String name, Image image, URL url) {
        try {
            Image loaded = image != null ? image : ImageIO.read(url);
            icons.put(name, new ThemeIcon(group, type, name, loaded, url));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ThemeIcon get(String name) {
        return icons.get(name);
    }
}
