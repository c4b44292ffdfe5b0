/*
 * Scans UTF-8 bytes to find where a given code point falls in UTF-16 chars, and converts hex
 * characters to their values. utf8ToCharIndexImpl decodes one sequence at a time and checks lead
 * and continuation bytes, overlong forms, surrogates and the Unicode ceiling. It stops early on
 * control characters. write passes a ByteString's bytes on to a Buffer.
 */
package app.bytes;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ByteString;

public final class Utf8Kt {
   /**
    * Lowercase hex characters indexed by value; getHexDigits returns this same array.
    */
   private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   // Returns the UTF-16 char index of code point number index; -1 when a malformed sequence or a
   // control character other than \n and \r is met before it.
   private static final int utf8ToCharIndexImpl(byte[] bytes, int index) {
      // Example: bytes 61 C3 A9 (a, then é) give 0 for index 0 and 1 for index 1. Index 2 gives 2,
      // the total char count, returned once the bytes run out.
      int size = bytes.length;
      int i = 0;
      int charIndex = 0;
      int codePointIndex = 0;

      while (i < size) {
         byte b0 = bytes[i];
         int next;
         // A non-negative signed byte has its high bit clear, so it is a one-byte ASCII code
         // point.
         if (b0 >= 0) {
            // Single-byte run
            next = codePointIndex + 1;
            if (codePointIndex == index) {
               return charIndex;
            }

            if (b0 != 10 && b0 != 13 && (b0 >= 0 && b0 < 32 || 127 <= b0 && b0 < 160) || b0 == 65533) {
               return -1;
            }

            charIndex += b0 < 65536 ? 1 : 2;
            i++;

            // Consumes a run of further ASCII bytes in place and stops at the first byte with its
            // high bit set.
            while (true) {
               codePointIndex = next;
               if (i >= size) {
                  break;
               }

               byte b = bytes[i];
               if (b < 0) {
                  break;
               }

               i++;
               next = codePointIndex + 1;
               if (codePointIndex == index) {
                  return charIndex;
               }

               if (b != 10 && b != 13 && (b >= 0 && b < 32 || 127 <= b && b < 160) || b == 65533) {
                  return -1;
               }

               charIndex += b < 65536 ? 1 : 2;
            }
            continue;
         }

         // Shifting the signed lead byte right by 5 gives -2 only for 110xxxxx; the later shifts
         // by 4 and 3 match 1110xxxx and 11110xxx.
         if (b0 >> 5 == -2) {
            // Two-byte sequence
            int last = i + 1;
            if (size <= last) {
               // On a truncated or malformed sequence, the char index is still returned if the
               // wanted code point starts here; otherwise the result is -1.
               return codePointIndex == index ? charIndex : -1;
            }

            byte b1 = bytes[last];
            // A continuation byte must match 10xxxxxx.
            if ((b1 & 192) != 128) {
               return codePointIndex == index ? charIndex : -1;
            }

            // Merges the payload bits of both bytes; for C3 A9 this gives 233.
            int cp = b1 ^ 3968 ^ b0 << 6;
            // Values below 128 would be an overlong two-byte form, so they are rejected.
            if (cp < 128) {
               return codePointIndex == index ? charIndex : -1;
            }

            next = codePointIndex + 1;
            if (codePointIndex == index) {
               return charIndex;
            }

            // Rejects the C0 and C1 control ranges except \n and \r, and also rejects U+FFFD.
            if (cp != 10 && cp != 13 && (cp >= 0 && cp < 32 || 127 <= cp && cp < 160) || cp == 65533) {
               return -1;
            }

            charIndex += cp < 65536 ? 1 : 2;
            Unit unit = Unit.INSTANCE;
            i += 2;
         } else if (b0 >> 4 == -2) {
            // Three-byte sequence
            int last = i + 2;
            if (size <= last) {
               return codePointIndex == index ? charIndex : -1;
            }

            byte b1 = bytes[i + 1];
            if ((b1 & 192) != 128) {
               return codePointIndex == index ? charIndex : -1;
            }

            byte b2 = bytes[last];
            if ((b2 & 192) != 128) {
               return codePointIndex == index ? charIndex : -1;
            }

            int cp = b2 ^ -123008 ^ b1 << 6 ^ b0 << 12;
            // Below 2048 would be an overlong three-byte form.
            if (cp < 2048) {
               return codePointIndex == index ? charIndex : -1;
            }

            // 55296 up to 57343 is the surrogate range, which UTF-8 must not encode.
            if (55296 <= cp && cp < 57344) {
               return codePointIndex == index ? charIndex : -1;
            }

            next = codePointIndex + 1;
            if (codePointIndex == index) {
               return charIndex;
            }

            if (cp != 10 && cp != 13 && (cp >= 0 && cp < 32 || 127 <= cp && cp < 160) || cp == 65533) {
               return -1;
            }

            charIndex += cp < 65536 ? 1 : 2;
            Unit unit = Unit.INSTANCE;
            i += 3;
         } else {
            if (b0 >> 3 != -2) {
               return codePointIndex == index ? charIndex : -1;
            }

            // Four-byte sequence
            int last = i + 3;
            if (size <= last) {
               return codePointIndex == index ? charIndex : -1;
            }

            byte b1 = bytes[i + 1];
            if ((b1 & 192) != 128) {
               return codePointIndex == index ? charIndex : -1;
            }

            byte b2 = bytes[i + 2];
            if ((b2 & 192) != 128) {
               return codePointIndex == index ? charIndex : -1;
            }

            byte b3 = bytes[last];
            if ((b3 & 192) != 128) {
               return codePointIndex == index ? charIndex : -1;
            }

            int cp = b3 ^ 3678080 ^ b2 << 6 ^ b1 << 12 ^ b0 << 18;
            // Above 1114111, the highest Unicode code point.
            if (cp > 1114111) {
               return codePointIndex == index ? charIndex : -1;
            }

            if (55296 <= cp && cp < 57344) {
               return codePointIndex == index ? charIndex : -1;
            }

            // Below 65536 would be an overlong four-byte form.
            if (cp < 65536) {
               return codePointIndex == index ? charIndex : -1;
            }

            next = codePointIndex + 1;
            if (codePointIndex == index) {
               return charIndex;
            }

            if (cp != 10 && cp != 13 && (cp >= 0 && cp < 32 || 127 <= cp && cp < 160) || cp == 65533) {
               return -1;
            }

            // Code points of 65536 and above take two UTF-16 chars, a surrogate pair.
            charIndex += cp < 65536 ? 1 : 2;
            Unit unit = Unit.INSTANCE;
            i += 4;
         }

         codePointIndex = next;
      }

      return charIndex;
   }

   public static final void write(ByteString string, Buffer buffer, int beginIndex, int endIndex) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      Intrinsics.checkNotNullParameter(buffer, "buffer");
      // Passes the array from string.k() and both indices unchanged to Buffer.write.
      buffer.write(string.k(), beginIndex, endIndex);
   }

   public static final int utf8ToCharIndex(byte[] bytes, int index) {
      return utf8ToCharIndexImpl(bytes, index);
   }

   public static final int hexDigitToInt(char c) {
      return parseHexDigit(c);
   }

   /**
    * Maps 0-9 to 0-9, and a-f or A-F to 10-15; anything else throws IllegalArgumentException. ':'
    * and 'g' are the characters right after '9' and 'f', which makes those bounds exclusive.
    * Example: 'C' gives 67 - 65 + 10 = 12.
    */
   private static final int parseHexDigit(char c) {
      int digit;
      if ('0' <= c && c < ':') {
         digit = c - 48;
      } else {
         int base = 97;
         if (!('a' <= c && c < 'g')) {
            base = 65;
            if (!('A' <= c && c < 'G')) {
               throw new IllegalArgumentException("Unexpected hex digit: " + c);
            }
         }

         digit = c - base + 10;
      }

      return digit;
   }

   public static final char[] getHexDigits() {
      return HEX_DIGITS;
   }
}
