/*
 * Read-only description of a media item: its path, name and version number.
 */
package app.core;

public interface MediaInfo {
    public String  getPath();
    public String  getName();
    public int  getVersion();
}
