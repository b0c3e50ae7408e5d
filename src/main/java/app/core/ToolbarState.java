/*
 * Mutable record of a toolbar with its display options and title. titleSet starts false.
 */
package app.core;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarState {
    public final Toolbar toolbar;
    public int displayOptions;
    public String title;
    public boolean titleSet;

    public ToolbarState(Toolbar toolbar, int displayOptions, CharSequence title) {
        this.toolbar = toolbar;
        this.displayOptions = displayOptions;
        // Copied to a String, so any text styling is dropped. A null title stays null.
        this.title = title == null ? null : title.toString();
    }
}
