/*
 * Wraps a Source and counts the bytes it delivers, throwing on the read that shows the total is
 * short of or past limit. With enforceLimit, each request is capped at the bytes still allowed, so
 * the stream ends cleanly at limit. Without it the delegate reads freely, and on an overrun the
 * extra bytes are cut from sink before the throw.
 */
package app.bytes;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * A source which enforces that the underlying byte stream is exactly [limit] bytes.
 */
public final class FixedLengthSource extends ForwardingSource {
   private final long limit;
   private final boolean enforceLimit;
   /**
    * Running total of bytes returned by the delegate; it can pass limit when enforceLimit is
    * false.
    */
   private long bytesRead;

   public FixedLengthSource(Source delegate, long limit, boolean enforceLimit) {
      super(delegate);
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.limit = limit;
      this.enforceLimit = enforceLimit;
   }

   // Keeps the first byteCount bytes in sink and drops the rest.
   private final void discardExcess(Buffer sink, long byteCount) throws IOException {
      Buffer discard = new Buffer();
      // Moves everything out of sink first, then writes back only its first byteCount bytes.
      discard.writeAll(sink);
      sink.write(discard, byteCount);
      discard.a();
   }

   @Override
   public long read(Buffer sink, long byteCount) throws IOException {
      Intrinsics.checkNotNullParameter(sink, "sink");
      // Once past the limit, each later read requests zero bytes and then throws again at the
      // check below.
      if (this.bytesRead > this.limit) {
         byteCount = 0L;
      } else if (this.enforceLimit) {
         // Example: with limit 10, bytesRead 8 and a request of 8192, the delegate is asked for 2
         // bytes. At exactly 10, end of stream is reported without calling the delegate.
         long remaining = this.limit - this.bytesRead;
         if (remaining == 0L) {
            return -1L;
         }
         byteCount = Math.min(byteCount, remaining);
      }

      long read = super.read(sink, byteCount);
      if (read != -1L) {
         this.bytesRead += read;
      }

      // Throws when the delegate ended before limit or delivered more than it. Example: with limit
      // 10 and bytesRead 6, a read of 8 brings the total to 14, so the last 4 bytes are cut from
      // sink first.
      if (this.bytesRead < this.limit && read == -1L || this.bytesRead > this.limit) {
         if (read > 0L && this.bytesRead > this.limit) {
            this.discardExcess(sink, sink.size() - (this.bytesRead - this.limit));
         }

         throw new IOException("expected " + this.limit + " bytes but got " + this.bytesRead);
      } else {
         return read;
      }
   }
}
