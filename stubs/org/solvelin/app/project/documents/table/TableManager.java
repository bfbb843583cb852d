package org.solvelin.app.project.documents.table;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's manager of table documents: keeps the window of each table.
 */
public class TableManager {
    public static final String TYPENAME = "project.document.table";

    private final Map<TableDocument, TableWindow> windows = new HashMap<>();

    /** The table's main window, made on the first call; the layout is not used here. */
    public synchronized TableWindow getMainWindow(TableDocument table, Object layout) {
        TableWindow window = windows.get(table);
        if (window == null) {
            window = new TableWindow(table);
            windows.put(table, window);
        }
        return window;
    }
}
