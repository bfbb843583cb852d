package org.solvelin.app.project.documents;

/**
 * Stand-in for a document of the host's project.
 */
public interface Document {
    String getTypeName();
}
