package org.solvelin.andami;

import org.solvelin.scripting.app.extension.ScriptingExtension;

/**
 * Stand-in for the host's action: what the menu entry and the tool show and run.
 */
public class ActionInfo {
    private final ScriptingExtension extension;
    private final String name;
    private final String text;
    private final String command;
    private final String iconName;
    private final long position;
    private final String tip;

    ActionInfo(ScriptingExtension extension, String name, String text, String command, String iconName,
            long position, String tip) {
        this.extension = extension;
        this.name = name;
        this.text = text;
        this.command = command;
        this.iconName = iconName;
        this.position = position;
        this.tip = tip;
    }

    public void execute() {
        extension.execute(command);
    }

    /** An extension that doesn't answer per action leaves its actions shown. */
    public boolean isVisible() {
        return !extension.canQueryByAction() || extension.isVisible(name);
    }

    /** Only a visible action is asked. */
    public boolean isEnabled() {
        return isVisible() && (!extension.canQueryByAction() || extension.isEnabled(name));
    }

    public ScriptingExtension getExtension() {
        return extension;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getIconName() {
        return iconName;
    }

    public long getPosition() {
        return position;
    }

    public String getTip() {
        return tip;
    }
}
