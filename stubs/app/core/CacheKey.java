/* Stand-in for the image library's cache key (bundled library piece, no job reaches it). */
package app.core;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest messageDigest);
}
