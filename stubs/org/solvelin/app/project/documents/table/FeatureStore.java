/*
 * Rows numbered from 1 in insertion order; setSelection replaces the whole selection object.
 */
package org.solvelin.app.project.documents.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host's store of a table: its rows in file order and its selection.
 */
public class FeatureStore implements Iterable<Feature> {
    private final List<String> fieldNames;
    private final List<Feature> rows = new ArrayList<>();
    private volatile FeatureSelection selection = new FeatureSelection();

    public FeatureStore(List<String> fieldNames, List<String[]> values) {
        this.fieldNames = fieldNames;
        for (String[] row : values) {
            rows.add(new Feature(this, rows.size() + 1, row));
        }
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    @Override
    public Iterator<Feature> iterator() {
        return rows.iterator();
    }

    public long getFeatureCount() {
        return rows.size();
    }

    public FeatureSelection createFeatureSelection() {
        return new FeatureSelection();
    }

    public void setSelection(FeatureSelection selection) {
        this.selection = selection;
    }

    public FeatureSelection getSelection() {
        return selection;
    }
}
