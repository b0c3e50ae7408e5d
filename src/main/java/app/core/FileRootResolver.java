/*
 * Maps a content URI to a file under one of the configured roots. The first path segment names the
 * root and the rest is a path relative to it. The canonical result must stay inside that root.
 */
package app.core;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileRootResolver {
    public final HashMap roots = new HashMap();

    public final File resolveFile(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // For "/images/a/b.png", splitIndex is 7, giving tag "images" and relative path "a/b.png";
        // a path with no second slash gives -1, and substring then throws.
        int splitIndex = encodedPath.indexOf('/', 1);
        String tag = Uri.decode(encodedPath.substring(1, splitIndex));
        String relativePath = Uri.decode(encodedPath.substring(splitIndex + 1));
        File root = (File) this.roots.get(tag);
        if (root != null) {
            File file = new File(root, relativePath);
            try {
                // Canonicalizing resolves ".." and symbolic links, so a relative path such as
                // "../x" is judged by where it actually lands.
                file = file.getCanonicalFile();
                String path = file.getPath();
                String path2 = root.getPath();
                String filePath = FileProvider.removeTrailingSlash(path);
                String rootPath = FileProvider.removeTrailingSlash(path2);
                // Appending '/' stops a root "/data/files" from matching a sibling such as
                // "/data/files2".
                if (filePath.equals(rootPath) || filePath.startsWith(rootPath + '/')) {
                    return file;
                }
                throw new SecurityException("Resolved path jumped beyond configured root");
            } catch (IOException unused) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
        }
        throw new IllegalArgumentException("Unable to find configured root for " + uri);
    }
}
