package org.solvelin.scripting.app.extension;

/**
 * Stand-in for the host's base class of the extensions written in Python: the host asks it
 * whether its actions are visible and enabled, and has it run them.
 */
public abstract class ScriptingExtension {
    /** Whether the host asks isVisible and isEnabled per action. */
    public boolean canQueryByAction() {
        return false;
    }

    public boolean isVisible(String action) {
        return true;
    }

    public boolean isEnabled(String action) {
        return true;
    }

    public abstract void execute(String actionCommand);
}
