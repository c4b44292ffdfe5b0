/*
 * Extension helpers over FileSystem. createDirectories follows parent() up from the target until
 * it meets a path that exists, then creates the missing ones from the outermost inward. exists and
 * metadataOrThrow both turn the result of metadataOrNull into a boolean or an exception.
 */
package app.bytes;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;

import okio.FileMetadata;
import app.bytes.FileSystem;
import okio.Path;

public final class FileSystemKt {
   /**
    * Example: with /a present and dir /a/b/c, the deque becomes [/a/b, /a/b/c], so each directory
    * is created after its parent. The walk also stops when parent() returns null.
    */
   public static final void createDirectories(FileSystem fileSystem, Path dir, boolean mustCreate) throws IOException {
      Intrinsics.checkNotNullParameter(fileSystem, "<this>");
      Intrinsics.checkNotNullParameter(dir, "dir");
      ArrayDeque directories = new ArrayDeque();

      // Collect the missing ancestors, outermost first.
      for(Path path = dir; path != null && !fileSystem.exists(path); path = path.parent()) {
         directories.addFirst(path);
      }

      // The deque is empty only when dir itself already exists. mustCreate turns that case into an
      // IOException; without it, an existing dir creates nothing.
      if (mustCreate && directories.isEmpty()) {
         throw new IOException(dir + " already exist.");
      } else {
         Iterator iterator = directories.iterator();

         while(iterator.hasNext()) {
            Path directory = (Path)iterator.next();
            fileSystem.createDirectory(directory);
         }

      }
   }

   public static final boolean exists(FileSystem fileSystem, Path path) throws IOException {
      Intrinsics.checkNotNullParameter(fileSystem, "<this>");
      Intrinsics.checkNotNullParameter(path, "path");
      return fileSystem.metadataOrNull(path) != null;
   }

   public static final FileMetadata metadataOrThrow(FileSystem fileSystem, Path path) throws IOException {
      Intrinsics.checkNotNullParameter(fileSystem, "<this>");
      Intrinsics.checkNotNullParameter(path, "path");
      FileMetadata metadata = fileSystem.metadataOrNull(path);
      // A null metadata result is reported as a FileNotFoundException naming the path.
      if (metadata == null) {
         throw new FileNotFoundException("no such file: " + path);
      } else {
         return metadata;
      }
   }
}
