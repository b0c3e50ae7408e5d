/* Stand-in for the ads SDK's feature flags (bundled library piece, no job reaches it). */
package app.core;

public final class FeatureFlags {
    /** Off: this build sends no ad reports. */
    public static final LazyProvider REPORTING_ENABLED = () -> Boolean.FALSE;
}
