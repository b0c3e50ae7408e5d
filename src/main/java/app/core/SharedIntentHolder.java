/*
 * Provides a single shared instance of this holder, created eagerly when the class loads.
 */
package app.core;

public final class SharedIntentHolder extends BaseIntentHolder {
    public static final SharedIntentHolder instance = new SharedIntentHolder();
}
