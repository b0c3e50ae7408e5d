package core;

/** What CharScrollBar tells about a touched letter (it posts a LetterRunnable for a LetterChangeHandler). */
public interface OnLetterChangedListener {
}
