/* Stand-in for the support library's intent holder base (bundled library piece, no job reaches it). */
package app.core;

public class BaseIntentHolder {
}
