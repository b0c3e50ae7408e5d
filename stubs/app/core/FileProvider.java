/* Stand-in for androidx.core FileProvider's removeTrailingSlash, which is private there (bundled library piece, no job reaches it). */
package app.core;

public final class FileProvider {
    public static String removeTrailingSlash(String path) {
        return path.length() > 0 && path.charAt(path.length() - 1) == '/' ? path.substring(0, path.length() - 1) : path;
    }
}
