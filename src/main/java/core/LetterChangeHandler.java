package core;

import androidx.recyclerview.widget.RecyclerView;

/** The letter index's listener: type 0 is the contacts list, which it moves to the touched letter. */
public final class LetterChangeHandler implements OnLetterChangedListener {
    public final int type;
    public final RecyclerView list;

    public LetterChangeHandler(int type, RecyclerView list) {
        this.type = type;
        this.list = list;
    }
}
