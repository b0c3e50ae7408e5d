/* Stand-in for the ads SDK's ad request base (bundled library piece, no job reaches it). */
package app.core;

public class RequestBase {
}
