/*
 * Holds a volatile state object that the shared stateUpdater reads and swaps atomically, alongside
 * a plain index.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicStateHolder extends AtomicBase {
    /**
     * The "_state" string must match the field name exactly, or newUpdater throws when the class
     * loads.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "_state");
    public int index;
    private volatile Object _state;

    public AtomicStateHolder(Object initialState) {
        super(5);
        this._state = initialState;
    }
}
