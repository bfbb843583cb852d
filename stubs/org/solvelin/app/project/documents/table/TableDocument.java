package org.solvelin.app.project.documents.table;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.solvelin.app.project.documents.Document;

/**
 * Stand-in for the host's table document, opened from a CSV file.
 */
public class TableDocument implements Document {
    private final FeatureStore store;

    public TableDocument(FeatureStore store) {
        this.store = store;
    }

    /** The host's part: the first line holds the field names, the others the values as text. */
    public static TableDocument open(File csv) throws IOException {
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        List<String[]> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            rows.add(line.split(",", -1));
        }
        return new TableDocument(new FeatureStore(Arrays.asList(lines.get(0).split(",", -1)), rows));
    }

    public FeatureStore getFeatureStore() {
        return store;
    }

    @Override
    public String getTypeName() {
        return TableManager.TYPENAME;
    }
}
