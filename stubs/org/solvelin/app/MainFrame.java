package org.solvelin.app;

import java.util.ArrayList;
import java.util.List;

import org.solvelin.andami.ActionInfo;

/**
 * Stand-in for the host's main window: holds the tools of its toolbars.
 */
public class MainFrame {
    private final List<ActionControl> tools = new ArrayList<>();

    /** Adds a tool for the action to the group of the toolbar. */
    public synchronized void addTool(ActionInfo action, String group, String toolbar) {
        tools.add(new ActionControl(action, toolbar, group));
    }

    public synchronized List<ActionControl> getTools() {
        return new ArrayList<>(tools);
    }
}
