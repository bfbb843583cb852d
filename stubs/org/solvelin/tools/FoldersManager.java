package org.solvelin.tools;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the host's folders: a temporary folder of this run, made on first use.
 */
public class FoldersManager {
    private final AtomicLong counter = new AtomicLong();
    private File temporaryFolder;

    public synchronized File getTemporaryFolder() {
        if (temporaryFolder == null) {
            try {
                temporaryFolder = Files.createTempDirectory("solvelin").toFile();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            temporaryFolder.deleteOnExit();
        }
        return temporaryFolder;
    }

    /** A file in the temporary folder that doesn't exist yet, its name made unique from the base name. */
    public File getUniqueTemporaryFile(String baseName) {
        File file;
        do {
            file = new File(getTemporaryFolder(), baseName + "-" + counter.incrementAndGet());
        } while (file.exists());
        return file;
    }
}
