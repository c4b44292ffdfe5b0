/*
 * Holds what is known about one zip archive entry: its canonical path, directory flag, comment,
 * sizes, data offset, compression method and timestamps. Every field is final. Only the contents
 * of children can change, through the list that getChildren returns.
 */
package app.bytes;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okio.Path;

public final class ZipEntryMetadata {
   private final Path canonicalPath;
   /**
    * A fresh ArrayList for each entry; the getter returns this list itself, so additions made
    * through it are kept.
    */
   private final List<Path> children;
   private final boolean isDirectory;
   private final String comment;
   private final long compressedSize;
   private final long size;
   private final long offset;
   private final int compressionMethod;
   /**
    * Boxed so that it can be null when no modification time is given.
    */
   private final Long lastModifiedAt;
   private final long createdAt;

   public ZipEntryMetadata(Path canonicalPath, boolean isDirectory, String comment, long compressedSize, long size, long offset, int compressionMethod, Long lastModifiedAt, long createdAt) {
      Intrinsics.checkNotNullParameter(canonicalPath, "canonicalPath");
      Intrinsics.checkNotNullParameter(comment, "comment");
      this.canonicalPath = canonicalPath;
      this.isDirectory = isDirectory;
      this.comment = comment;
      this.compressedSize = compressedSize;
      this.size = size;
      this.offset = offset;
      this.compressionMethod = compressionMethod;
      this.lastModifiedAt = lastModifiedAt;
      this.createdAt = createdAt;
      this.children = new ArrayList<>();
   }

   /**
    * Default-argument constructor: each set bit of mask replaces one argument, from 2 for
    * isDirectory up to 256 for createdAt. The defaults are false, an empty comment, -1 for the
    * sizes, offset, compression method and createdAt, and null for lastModifiedAt. canonicalPath
    * has no default. Example: mask 8 | 16 leaves both sizes at -1.
    */
   public ZipEntryMetadata(Path canonicalPath, boolean isDirectory, String comment, long compressedSize, long size, long offset, int compressionMethod, Long lastModifiedAt, long createdAt, int mask, DefaultConstructorMarker marker) {
      this(canonicalPath, (mask & 2) != 0 ? false : isDirectory, (mask & 4) != 0 ? "" : comment,
            (mask & 8) != 0 ? -1L : compressedSize, (mask & 16) != 0 ? -1L : size,
            (mask & 32) != 0 ? -1L : offset, (mask & 64) != 0 ? -1 : compressionMethod,
            (mask & 128) != 0 ? null : lastModifiedAt, (mask & 256) != 0 ? -1L : createdAt);
   }

   public final Path getCanonicalPath() {
      return this.canonicalPath;
   }

   public final List<Path> getChildren() {
      return this.children;
   }

   public final long getSize() {
      return this.size;
   }

   public final int getCompressionMethod() {
      return this.compressionMethod;
   }

   public final Long getLastModifiedAt() {
      return this.lastModifiedAt;
   }

   public final long getCreatedAt() {
      return this.createdAt;
   }

   public final long getOffset() {
      return this.offset;
   }

   public final boolean isDirectory() {
      return this.isDirectory;
   }
}
