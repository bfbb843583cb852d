package org.solvelin.app;

import java.util.Arrays;
import java.util.List;

import org.solvelin.andami.ActionInfo;

/**
 * Stand-in for a menu entry or a tool of the host: where it stands, its action, and the state it
 * shows since the last refresh.
 */
public class ActionControl {
    private final ActionInfo action;
    private final List<String> place;
    private volatile boolean visible;
    private volatile boolean enabled;

    ActionControl(ActionInfo action, String... place) {
        this.action = action;
        this.place = Arrays.asList(place);
    }

    void refresh() {
        visible = action.isVisible();
        enabled = action.isEnabled();
    }

    public ActionInfo getAction() {
        return action;
    }

    /** The menu path's parts, or the toolbar and the group of a tool. */
    public List<String> getPlace() {
        return place;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
