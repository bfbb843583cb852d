package org.solvelin.app.project.documents.table;

/**
 * Stand-in for a row of the host's store.
 */
public class Feature {
    private final FeatureStore store;
    private final int number;
    private final String[] values;

    Feature(FeatureStore store, int number, String[] values) {
        this.store = store;
        this.number = number;
        this.values = values;
    }

    /** The row's number in file order, from 1. */
    public int getNumber() {
        return number;
    }

    /** The value of the field; a field the store lacks raises. */
    public String get(String fieldName) {
        int index = store.getFieldNames().indexOf(fieldName);
        if (index < 0) {
            throw new IllegalArgumentException("No field " + fieldName);
        }
        return values[index];
    }
}
