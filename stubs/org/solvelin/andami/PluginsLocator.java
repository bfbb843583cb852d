package org.solvelin.andami;

/**
 * Stand-in for the host's plugin framework: gives the one action manager.
 */
public class PluginsLocator {
    private static final ActionInfoManager ACTION_INFO_MANAGER = new ActionInfoManager();

    public static ActionInfoManager getActionInfoManager() {
        return ACTION_INFO_MANAGER;
    }
}
