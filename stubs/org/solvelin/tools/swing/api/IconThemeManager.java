package org.solvelin.tools.swing.api;

/**
 * Stand-in for the host's icon themes: only the current one is kept here.
 */
public class IconThemeManager {
    private final IconTheme current = new IconTheme();

    public IconTheme getCurrent() {
        return current;
    }
}
