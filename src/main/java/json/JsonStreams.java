package json;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

import com.google.gson.JsonElement;

import com.google.gson.JsonNull;

import com.google.gson.internal.bind.TypeAdapters;

import com.google.gson.stream.JsonReader;

import com.google.gson.stream.JsonWriter;

/**
 * a utility class for stream related activities like converting to and from {@link JsonElement json element}
 * and wrapping an {@link Appendable} as a {@link Writer}.
 */
public final class JsonStreams {
  /**
   * converts the json reader data to {@link JsonElement json element}.
   */
  public static JsonElement readJsonElement(JsonReader reader) throws JsonParseException {
    // isEmpty stays true until peek() returns, so an EOFException here means the input had no
    // token at all. One thrown later means the document stopped partway through.
    boolean isEmpty = true;
    try {
      reader.peek();
      isEmpty = false;
      return TypeAdapters.JSON_ELEMENT.read(reader);
    } catch (EOFException e) {
      // an empty document reads as a json null
      if (isEmpty) {
        return JsonNull.INSTANCE;
      }

      // Input that ends partway through a value is a syntax error, not an empty document.
      throw new JsonSyntaxException(e);
    } catch (MalformedJsonException e) {
      throw new JsonSyntaxException(e);
    } catch (IOException e) {
      // Other read failures are reported as I/O errors rather than syntax errors.
      throw new JsonIOException(e);
    } catch (NumberFormatException e) {
      // A number token that cannot be parsed counts as bad JSON.
      throw new JsonSyntaxException(e);
    }
  }

  /**
   * writes the {@link JsonElement json element} data to the json writer.
   */
  public static void writeJsonElement(JsonElement element, JsonWriter writer) throws IOException {
    TypeAdapters.JSON_ELEMENT.write(writer, element);
  }

  /**
   * converts the {@link Appendable} to a {@link Writer}.
   */
  public static Writer asWriter(Appendable appendable) {
    // A Writer is returned as it is; only other Appendables get wrapped.
    return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
  }

  private static final class AppendableWriter extends Writer {
    private final CharSequenceBuffer buffer = new CharSequenceBuffer();
    private final Appendable appendable;

    AppendableWriter(Appendable appendable) {
      this.appendable = appendable;
    }

    @Override public void write(char[] chars, int offset, int length) throws IOException {
      // The shared buffer is repointed at the caller's array, so nothing is copied. The range is
      // passed as start and end, for example offset 4 and length 3 give append(buffer, 4, 7).
      buffer.chars = chars;
      appendable.append(buffer, offset, offset + length);
    }

    /**
     * Flush and close do nothing, so the wrapped Appendable is never flushed or closed through
     * this writer.
     */
    @Override public void flush(){}

    @Override public void close(){}

    @Override public void write(int i) throws IOException {
      appendable.append((char) i);
    }

    /** optimization: represents the current buffer as char sequence without copying the buffer */
    static class CharSequenceBuffer implements CharSequence {
      char[] chars;

      @Override public int length() {
        // This is the length of the whole array, not of the written range; append picks the range.
        return chars.length;
      }

      @Override public char charAt(int index) {
        return chars[index];
      }

      @Override public CharSequence subSequence(int start, int end) {
        // Only subSequence copies, into a new String.
        return new String(chars, start, end - start);
      }
    }
  }
}
