/* Stand-in for the ads SDK's browser error (bundled library piece, no job reaches it). */
package app.core;

public class BrowserException extends Exception {
}
