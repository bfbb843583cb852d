/*
 * Each manager is made once, when the class loads.
 */
package org.solvelin.tools;

/**
 * Stand-in for the host's tools library: translations, task statuses and folders.
 */
public class ToolsLocator {
    private static final I18nManager I18N_MANAGER = new I18nManager();
    private static final TaskStatusManager TASK_STATUS_MANAGER = new TaskStatusManager();
    private static final FoldersManager FOLDERS_MANAGER = new FoldersManager();

    public static I18nManager getI18nManager() {
        return I18N_MANAGER;
    }

    public static TaskStatusManager getTaskStatusManager() {
        return TASK_STATUS_MANAGER;
    }

    public static FoldersManager getFoldersManager() {
        return FOLDERS_MANAGER;
    }
}
