package core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ContactItem;
import app.core.ContactListAdapter;
import app.core.ContactRow;

/** Modes 3 and 4 (handler type 0 and others) both put the list's first row whose name starts with letter at the top. */
public final class LetterRunnable implements Runnable {
    public final LetterChangeHandler handler;
    public final int mode;
    public final String letter;

    public LetterRunnable(LetterChangeHandler handler, int mode, String letter) {
        this.handler = handler;
        this.mode = mode;
        this.letter = letter;
    }

    @Override
    public final void run() {
        RecyclerView list = handler.list;
        if (!(list.getAdapter() instanceof ContactListAdapter)) return;
        java.util.List items = ((ContactListAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            String name = item instanceof ContactItem ? ((ContactItem) item).name : ((ContactRow) item).name;
            String first = name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
            // "#" stands for every name that does not start with a letter A-Z.
            boolean match = letter.equals("#") ? !first.matches("[A-Z]") : first.equals(letter);
            if (match) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
