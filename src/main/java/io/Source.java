/*
 * Defines a closeable contract for reading bytes into a Buffer, with a Timeout for each source.
 */
package io;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {

    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
