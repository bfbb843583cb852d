package org.solvelin.app.project.documents.table;

/**
 * Stand-in for the host's description of a table column.
 */
public class ColumnDescriptor {
    private final String name;

    ColumnDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
