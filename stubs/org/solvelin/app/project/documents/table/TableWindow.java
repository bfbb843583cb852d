package org.solvelin.app.project.documents.table;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's window of a table: the columns selected in it.
 */
public class TableWindow {
    private final TableDocument table;
    private volatile List<ColumnDescriptor> selectedColumns = new ArrayList<>();

    TableWindow(TableDocument table) {
        this.table = table;
    }

    /** The host's part: the user selects these columns. */
    public void setSelectedColumns(String... names) {
        List<ColumnDescriptor> columns = new ArrayList<>();
        for (String name : names) {
            if (!table.getFeatureStore().getFieldNames().contains(name)) {
                throw new IllegalArgumentException("No column " + name);
            }
            columns.add(new ColumnDescriptor(name));
        }
        selectedColumns = columns;
    }

    public List<ColumnDescriptor> getSelectedColumnsDescriptors() {
        return new ArrayList<>(selectedColumns);
    }
}
