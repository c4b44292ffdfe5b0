/*
 * Opens a resource by its path as an InputStream, which the caller then reads and must close.
 */
package app.resource;

import java.io.InputStream;

public interface ResourceLoader {
    InputStream openResource(String resourcePath);
}
