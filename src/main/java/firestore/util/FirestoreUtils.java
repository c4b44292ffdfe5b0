/*
 * Static helpers used across the Firestore client code. They compare byte arrays and ByteStrings
 * as unsigned bytes, compare primitives with a three-way result, and diff two sorted sets by
 * merging them to report elements found on only one side. They also turn gRPC Status failures into
 * FirebaseFirestoreException, and provide small string and map utilities. No method keeps state
 * between calls. nextOrNull and naturalOrder serve the set diff, while unwrapException and
 * toFirestoreException serve voidContinuation.
 */
package firestore.util;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.ByteString;

import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.SortedSet;

public class FirestoreUtils {

  private static final Random random = new SecureRandom();

  /**
   * Compares bytes as unsigned values (0..255), so 0x80 sorts after 0x7f instead of before it as a
   * signed byte would. When one array is a prefix of the other, the shorter sorts first: {1, 2}
   * against {1, 2, 3} matches on both bytes, then compareInts(2, 3) gives -1.
   */
  public static int compareBytes(byte[] left, byte[] right) {
    int minLength = Math.min(left.length, right.length);
    for (int i = 0; i < minLength; i++) {
      int leftByte = left[i] & 0xff;
      int rightByte = right[i] & 0xff;
      if (leftByte < rightByte) {
        return -1;
      } else if (leftByte > rightByte) {
        return 1;
      }
    }
    return compareInts(left.length, right.length);
  }

  /**
   * Uses the same unsigned, prefix-first ordering as compareBytes, reading each ByteString through
   * byteAt.
   */
  public static int compareByteStrings(ByteString left, ByteString right) {
    int minLength = Math.min(left.size(), right.size());
    for (int i = 0; i < minLength; i++) {
      int leftByte = left.byteAt(i) & 0xff;
      int rightByte = right.byteAt(i) & 0xff;
      if (leftByte < rightByte) {
        return -1;
      } else if (leftByte > rightByte) {
        return 1;
      }
    }
    return compareInts(left.size(), right.size());
  }

  /**
   * Maps gRPC status exceptions, checked or unchecked, to FirebaseFirestoreException through
   * toFirestoreException; any other exception is returned unchanged.
   */
  private static Exception unwrapException(Exception e) {
    if (e instanceof StatusException) {
      return toFirestoreException(((StatusException) e).getStatus());
    } else if (e instanceof StatusRuntimeException) {
      return toFirestoreException(((StatusRuntimeException) e).getStatus());
    }
    return e;
  }

  /**
   * Posts a task to the main looper that throws the given exception there, so it is raised on the
   * main thread outside the caller's stack and cannot be caught by the caller's try blocks.
   */
  public static void postThrowToMainThread(final RuntimeException exception) {
    new Handler(Looper.getMainLooper()).post(() -> {
      throw exception;
    });
  }

  /**
   * Walks two iterators in step like a merge. Both must yield elements in ascending order under
   * comparator, and neither may yield null, because nextOrNull uses null to mark the end. Equal
   * elements advance both sides and are reported nowhere.
   */
  private static <T> void diffSorted(
          Iterator<T> expected,
          Iterator<T> actual,
          Comparator<? super T> comparator,
          StringResourcesKt<T> actualOnly,
          StringResourcesKt<T> expectedOnly) {
    T expectedNext = nextOrNull(expected);
    T actualNext = nextOrNull(actual);
    while (expectedNext != null || actualNext != null) {
      boolean actualUnavailable;
      boolean expectedUnavailable;
      // Once one side is exhausted, every remaining element of the other side is reported as
      // belonging only to that side.
      if (expectedNext == null) {
        expectedUnavailable = false;
        actualUnavailable = true;
      } else if (actualNext == null) {
        expectedUnavailable = true;
        actualUnavailable = false;
      } else {
        // A negative result means expectedNext sorts first and cannot appear later in actual, so
        // it is reported as expected-only; a positive one reports actualNext as actual-only.
        // Example: expected {1, 3}, actual {2, 3}: 1 < 2 reports 1, then 3 > 2 reports 2, then 3
        // matches.
        int cmp = comparator.compare(expectedNext, actualNext);
        expectedUnavailable = cmp < 0;
        actualUnavailable = cmp > 0;
      }
      if (actualUnavailable) {
        actualOnly.accept(actualNext);
        actualNext = nextOrNull(actual);
      } else if (expectedUnavailable) {
        expectedOnly.accept(expectedNext);
        expectedNext = nextOrNull(expected);
      } else {
        expectedNext = nextOrNull(expected);
        actualNext = nextOrNull(actual);
      }
    }
  }

  /**
   * Both sets are walked with expected's comparator, or natural order when it has none, so actual
   * must be sorted the same way for the diff to be correct.
   */
  public static <T extends Comparable<T>> void diffSortedSets(
          SortedSet<T> expected,
          SortedSet<T> actual,
          StringResourcesKt<T> actualOnly,
          StringResourcesKt<T> expectedOnly) {
    Comparator<? super T> comparator =
            expected.comparator() != null ? expected.comparator() : naturalOrder();
    diffSorted(
            expected.iterator(), actual.iterator(), comparator, actualOnly, expectedOnly);
  }

  /**
   * The message comes from the status cause when there is one, otherwise from the exception the
   * status builds. The Firestore code is looked up by the gRPC code's numeric value, and the cause
   * is kept as the new exception's cause.
   */
  public static FirebaseFirestoreException toFirestoreException(Status status) {
    Throwable cause = status.getCause();
    return new FirebaseFirestoreException(
            cause != null ? cause.getMessage() : status.asException().getMessage(),
            FirebaseFirestoreException.Code.fromValue(status.getCode().value()),
            cause);
  }

  /**
   * Returns map itself, not a copy, when it has k or fewer entries. Otherwise entries are sorted
   * ascending by value and the first k are kept, so a reversed comparator keeps the largest. The
   * HashMap result does not keep that order. Example: {a=5, b=1, c=3} with k=2 and natural order
   * keeps b=1 and c=3.
   */
  public static <K, V> Map<K, V> topEntries(Map<K, V> map, int k, Comparator<V> comparator) {
    if (map.size() <= k) {
      return map;
    }
    List<Map.Entry<K, V>> list = new ArrayList<>(map.entrySet());
    Collections.sort(list, (lhs, rhs) -> comparator.compare(lhs.getValue(), rhs.getValue()));
    Map<K, V> result = new HashMap<>();
    for (int i = 0; i < k; ++i) {
      result.put(list.get(i).getKey(), list.get(i).getValue());
    }
    return result;
  }

  /**
   * Passes a successful task's result through. On failure it rethrows a
   * FirebaseFirestoreException: gRPC status errors are converted first, an existing Firestore
   * exception is rethrown as is, and anything else is wrapped with code UNKNOWN.
   */
  private static final Continuation<Void, Void> voidContinuation =
          task -> {
              if (task.isSuccessful()) {
                  return task.getResult();
              } else {
                  Exception e = task.getException();
                  e = unwrapException(e);
                  if (e instanceof FirebaseFirestoreException) {
                      throw e;
                  } else {
                      throw new FirebaseFirestoreException(
                              e.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, e);
                  }
              }
          };

  /**
   * Joins count copies of value with separator between them and returns the builder so more text
   * can be appended. Example: ("?", 3, ", ") gives "?, ?, ?"; count 0 gives an empty builder.
   */
  public static StringBuilder repeatJoin(
          CharSequence value, int count, CharSequence separator) {
    StringBuilder builder = new StringBuilder();
    if (count != 0) {
      builder.append(value);
      for (int i = 1; i < count; i++) {
        builder.append(separator);
        builder.append(value);
      }
    }
    return builder;
  }

  /**
   * Writes two lowercase hex digits per byte, high nibble first; masking with 0xff keeps negative
   * bytes positive. Example: byte 0xAB is 171, 171 >>> 4 = 10 gives 'a', and 171 & 0xf = 11 gives
   * 'b'.
   */
  public static String toHex(ByteString byteString) {
    int length = byteString.size();
    StringBuilder builder = new StringBuilder(length * 2);
    for (int i = 0; i < length; i++) {
      int b = byteString.byteAt(i) & 0xff;
      builder.append(Character.forDigit(b >>> 4, 16));
      builder.append(Character.forDigit(b & 0xf, 16));
    }
    return builder.toString();
  }

  /**
   * Returns the runtime class name, or the text "null" for a null reference instead of throwing.
   */
  public static String getClassName(Object data) {
    if (data == null) {
      return "null";
    }
    return data.getClass().getName();
  }

  private static <T> T nextOrNull(Iterator<T> iterator) {
    return iterator.hasNext() ? iterator.next() : null;
  }

  /**
   * Orders elements by their own compareTo; diffSortedSets falls back to it when the set has no
   * comparator.
   */
  public static <T extends Comparable<T>> Comparator<T> naturalOrder() {
    return Comparable::compareTo;
  }

  /**
   * Copy of Boolean#compare()
   */
  public static int compareBooleans(boolean left, boolean right) {
    // false sorts before true.
    return left == right ? 0 : left ? 1 : -1;
  }

  public static int compareDoubles(double left, double right) {
    return com.google.cloud.datastore.core.number.NumberComparisonHelper.firestoreCompareDoubles(left, right);
  }

  public static int compareInts(int left, int right) {
    // Uses comparisons rather than subtraction, so extreme values such as Integer.MIN_VALUE
    // against 1 still give -1 instead of an overflowed sign.
    return left < right ? -1 : left > right ? 1 : 0;
  }

  public static int compareLongs(long left, long right) {
    return com.google.cloud.datastore.core.number.NumberComparisonHelper.compareLongs(left, right);
  }

  public static int compareDoubleLong(double left, long right) {
    return com.google.cloud.datastore.core.number.NumberComparisonHelper.firestoreCompareDoubleWithLong(left, right);
  }
}
