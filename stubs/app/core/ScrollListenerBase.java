/* Stand-in for the list library's scroll listener base (bundled library piece, no job reaches it). */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListenerBase extends RecyclerView.OnScrollListener {
}
