package app.core;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileRootResolver {
    public final HashMap roots = new HashMap();

    public final File resolveFile(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // The path must look like /root/rest. Without a second slash, indexOf gives -1 and
        // substring throws.
        int indexOf = encodedPath.indexOf('/', 1);
        String decode = Uri.decode(encodedPath.substring(1, indexOf));
        String decode2 = Uri.decode(encodedPath.substring(indexOf + 1));
        File file = (File) this.roots.get(decode);
        if (file != null) {
            File file2 = new File(file, decode2);
            try {
                // Canonicalising resolves ".." and links first, so the prefix check sees the real
                // location.
                file2 = file2.getCanonicalFile();
                String path = file2.getPath();
                String path2 = file.getPath();
                String filePath = FileProvider.removeTrailingSlash(path);
                String rootPath = FileProvider.removeTrailingSlash(path2);
                // The trailing '/' stops a sibling such as /data/rootX from matching the root
                // /data/root.
                if (filePath.equals(rootPath) || filePath.startsWith(rootPath + '/')) {
                    return file2;
                }
                throw new SecurityException("Resolved path jumped beyond configured root");
            } catch (IOException unused) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
            }
        }
        throw new IllegalArgumentException("Unable to find configured root for " + uri);
    }
}
