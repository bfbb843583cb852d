package org.solvelin.tools.swing.api;

/**
 * Stand-in for the host's Swing tools: gives the icon themes.
 */
public class ToolsSwingLocator {
    private static final IconThemeManager ICON_THEME_MANAGER = new IconThemeManager();

    public static IconThemeManager getIconThemeManager() {
        return ICON_THEME_MANAGER;
    }
}
