package org.solvelin.app;

/**
 * Stand-in for the host application, which can't be had here: gives the one application.
 */
public class ApplicationLocator {
    private static final ApplicationManager MANAGER = new ApplicationManager();

    public static ApplicationManager getManager() {
        return MANAGER;
    }
}
