package org.solvelin.app.project;

import org.solvelin.app.project.documents.table.TableManager;

/**
 * Stand-in for the host's project manager: gives the manager of a document type; tables are the
 * only type here.
 */
public class ProjectManager {
    private final TableManager tableManager = new TableManager();

    public TableManager getDocumentManager(String typeName) {
        return TableManager.TYPENAME.equals(typeName) ? tableManager : null;
    }
}
