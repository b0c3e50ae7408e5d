/*
 * Abstract base for one parameterless check that yields true or false.
 */
package app.core;

public abstract class BooleanCheck {
    public abstract boolean check();
}
