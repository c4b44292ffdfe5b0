/*
 * Helpers that read an okio Buffer directly through its ring of segments. rangeEquals compares an
 * array slice with bytes that may span several segments, and readUtf8Line consumes one line once
 * the caller has found its line feed. selectPrefix walks the flat trie held by an Options table
 * byte by byte, moving to the next segment whenever one is used up.
 */
package app.bytes;

import java.io.EOFException;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.Options;
import okio.Segment;

public final class BufferKt {
   /**
    * Index n holds the ASCII byte of hex digit n; getHexDigits hands out this same array, not a
    * copy.
    */
   private static final byte[] HEX_DIGITS = okio._JvmPlatformKt.asUtf8ToByteArray("0123456789abcdef");

   /**
    * Compares bytes[bytesOffset, bytesLimit) with the buffer bytes starting at segmentPos in
    * segment. It returns false at the first difference and true for an empty range. The chain must
    * hold enough bytes, because reaching a null next segment throws.
    */
   public static final boolean rangeEquals(Segment segment, int segmentPos, byte[] bytes, int bytesOffset, int bytesLimit) {
      Intrinsics.checkNotNullParameter(segment, "segment");
      Intrinsics.checkNotNullParameter(bytes, "bytes");
      Segment current = segment;
      int pos = segmentPos;
      int limit = segment.limit;
      byte[] data = segment.data;

      for(int i = bytesOffset; i < bytesLimit; ++i) {
         // A segment's readable bytes start at its pos, so the walk resumes there rather than at
         // index 0.
         if (pos == limit) {
            current = current.next;
            Intrinsics.checkNotNull(current);
            data = current.data;
            pos = current.pos;
            limit = current.limit;
         }

         if (data[pos] != bytes[i]) {
            return false;
         }

         ++pos;
      }

      return true;
   }

   /**
    * newline is the offset of the line feed; the bytes before it are decoded and the terminator is
    * skipped. For ab\r\ncd and newline 3, byte 2 is a carriage return, so ab is read, two bytes
    * are skipped and cd remains.
    */
   public static final String readUtf8Line(Buffer buffer, long newline) throws EOFException {
      Intrinsics.checkNotNullParameter(buffer, "<this>");
      String line;
      // The newline > 0 test avoids reading index -1 when the line feed is the first byte, which
      // gives an empty line.
      if (newline > 0L && buffer.getByte(newline - 1L) == 13) {
         // CRLF: drop both the carriage return and the line feed
         line = buffer.readUtf8(newline - 1L);
         buffer.skip(2L);
      } else {
         line = buffer.readUtf8(newline);
         buffer.skip(1L);
      }

      return line;
   }

   /**
    * Default-argument bridge: bit 2 of mask means selectTruncated was left out, so it becomes
    * false.
    */
   public static int selectPrefix$default(Buffer buffer, Options options, boolean selectTruncated, int mask, Object marker) {
      return selectPrefix(buffer, options, (mask & 2) != 0 ? false : selectTruncated);
   }

   // Walks the options trie over the buffer's bytes and returns the index of the matched option,
   // -1 when nothing matches, or -2 when selectTruncated is set and the buffer ends mid-match.
   public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
      Intrinsics.checkNotNullParameter(buffer, "<this>");
      Intrinsics.checkNotNullParameter(options, "options");
      Segment head = buffer.head;
      if (head == null) {
         return !selectTruncated ? -1 : -2;
      }

      byte[] segmentData = head.data;
      int segmentPos = head.pos;
      int segmentLimit = head.limit;
      // Each node starts with scanOrSelect and the option ending at that node, or -1. A negative
      // value -n is followed by n bytes that must all match, then one next step. A positive n is
      // followed by n candidate bytes, then n next steps. A step of zero or more is a final option
      // index, and a negative step is the negated trie index of the next node.
      int[] trie = options.getTrie();
      Segment segment = head;
      int result = -1;
      int trieIndex = 0;

      navigate:
      while (true) {
         int scanOrSelect = trie[trieIndex++];
         int possiblePrefixIndex = trie[trieIndex++];
         if (possiblePrefixIndex != -1) {
            // Remembers the last option that ended on the path, which a later mismatch falls back
            // to.
            result = possiblePrefixIndex;
         }

         // segment becomes null once the buffer's last byte is consumed, so input ran out at this
         // node.
         if (segment == null) {
            break;
         }

         int nextStep;
         int nextPos;
         if (scanOrSelect < 0) {
            // Scan node: the next bytes must equal a fixed run of trie entries.
            int trieLimit = trieIndex + scanOrSelect * -1;
            while (true) {
               nextPos = segmentPos + 1;
               int b = segmentData[segmentPos] & 0xff;
               int nextTrieIndex = trieIndex + 1;
               if (b != trie[trieIndex]) {
                  return result;
               }

               boolean scanComplete = nextTrieIndex == trieLimit;
               // That byte was the last in its segment. The segments form a ring, so arriving back
               // at head means the whole buffer was read.
               if (nextPos == segmentLimit) {
                  Intrinsics.checkNotNull(segment);
                  segment = segment.next;
                  Intrinsics.checkNotNull(segment);
                  nextPos = segment.pos;
                  segmentData = segment.data;
                  segmentLimit = segment.limit;
                  if (segment == head) {
                     // Input ended partway through a scan run, which counts as truncated.
                     if (!scanComplete) {
                        break navigate;
                     }
                     segment = null;
                  }
               }

               if (scanComplete) {
                  nextStep = trie[nextTrieIndex];
                  break;
               }

               segmentPos = nextPos;
               trieIndex = nextTrieIndex;
            }
         } else {
            // Select node: pick the branch whose byte matches the next byte.
            nextPos = segmentPos + 1;
            int b = segmentData[segmentPos] & 0xff;
            int selectLimit = trieIndex + scanOrSelect;
            while (true) {
               if (trieIndex == selectLimit) {
                  return result;
               }

               if (b == trie[trieIndex]) {
                  // Next steps sit scanOrSelect entries after the candidates; with 3 candidates at
                  // trie[5..7], a match at trie[6] takes its step from trie[9].
                  nextStep = trie[trieIndex + scanOrSelect];
                  if (nextPos == segmentLimit) {
                     segment = segment.next;
                     Intrinsics.checkNotNull(segment);
                     nextPos = segment.pos;
                     segmentData = segment.data;
                     segmentLimit = segment.limit;
                     if (segment == head) {
                        segment = null;
                     }
                  }
                  break;
               }

               trieIndex++;
            }
         }

         if (nextStep >= 0) {
            return nextStep;
         }

         // The step is the negated index of the next node, and matching resumes at the byte after
         // the one just consumed.
         trieIndex = -nextStep;
         segmentPos = nextPos;
      }

      // The loop ends only when input runs out mid-match. With selectTruncated set, -2 is returned
      // even if a shorter option already matched.
      if (selectTruncated) {
         return -2;
      }

      return result;
   }

   public static final byte[] getHexDigits() {
      return HEX_DIGITS;
   }
}
