/* Stand-in for protobuf-lite's parse error (bundled library piece, no job reaches it). */
package app.core;

import java.io.IOException;

public class InvalidProtocolException extends IOException {
    public InvalidProtocolException(String message) {
        super(message);
    }
}
