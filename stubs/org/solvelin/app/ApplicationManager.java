package org.solvelin.app;

import java.util.ArrayList;
import java.util.List;

import org.solvelin.andami.ActionInfo;
import org.solvelin.app.project.ProjectManager;
import org.solvelin.app.project.documents.Document;

/**
 * Stand-in for the host application: its project, menus, main frame and current document.
 */
public class ApplicationManager {
    private final ProjectManager projectManager = new ProjectManager();
    private final MainFrame mainFrame = new MainFrame();
    private final List<ActionControl> menus = new ArrayList<>();
    private volatile Document currentDocument;

    public ProjectManager getProjectManager() {
        return projectManager;
    }

    public MainFrame getMainFrame() {
        return mainFrame;
    }

    /** Adds a menu entry for the action; the parts of the path are separated by "/". */
    public synchronized void addMenu(ActionInfo action, String path) {
        menus.add(new ActionControl(action, path.split("/")));
    }

    public synchronized List<ActionControl> getMenus() {
        return new ArrayList<>(menus);
    }

    /** Brings the shown state of every menu entry and tool up to date from its action. */
    public void refreshMenusAndToolBars() {
        for (ActionControl menu : getMenus()) {
            menu.refresh();
        }
        for (ActionControl tool : mainFrame.getTools()) {
            tool.refresh();
        }
    }

    /** The host's part: the document the user is working on, or null. */
    public void setCurrentDocument(Document document) {
        currentDocument = document;
    }

    /** The current document when it is of the given type, else null. */
    public Document getActiveDocument(String typeName) {
        Document document = currentDocument;
        return document != null && document.getTypeName().equals(typeName) ? document : null;
    }
}
