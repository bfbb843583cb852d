package org.solvelin.andami;

import java.util.HashMap;
import java.util.Map;

import org.solvelin.scripting.app.extension.ScriptingExtension;

/**
 * Stand-in for the host's action manager: makes actions and keeps the registered ones by name.
 */
public class ActionInfoManager {
    private final Map<String, ActionInfo> actions = new HashMap<>();

    /** No accelerator is kept here. */
    public ActionInfo createAction(ScriptingExtension extension, String name, String text, String command,
            String iconName, String accelerator, long position, String tip) {
        return new ActionInfo(extension, name, text, command, iconName, position, tip);
    }

    /** Registers the action and gives the one registered under its name, which may be an earlier one. */
    public synchronized ActionInfo registerAction(ActionInfo action) {
        ActionInfo registered = actions.get(action.getName());
        if (registered == null) {
            actions.put(action.getName(), action);
            registered = action;
        }
        return registered;
    }

    public synchronized ActionInfo getAction(String name) {
        return actions.get(name);
    }
}
