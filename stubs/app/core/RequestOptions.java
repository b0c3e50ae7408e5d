/* Stand-in for the ads SDK's ad request type (bundled library piece, no job reaches it). */
package app.core;

public final class RequestOptions {
}
