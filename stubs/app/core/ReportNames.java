/* Stand-in for the ads SDK's report names (bundled library piece, no job reaches it). */
package app.core;

public final class ReportNames {
    /** The code does not give this name: left empty. */
    public static final String CUI_NAME_ADSHOW = "";
}
