package org.solvelin.app.project.documents.table;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Stand-in for a selection of rows of the host's store.
 */
public class FeatureSelection {
    private final Set<Feature> selected = Collections.newSetFromMap(new IdentityHashMap<Feature, Boolean>());

    public synchronized void select(Feature feature) {
        selected.add(feature);
    }

    public synchronized boolean isSelected(Feature feature) {
        return selected.contains(feature);
    }
}
