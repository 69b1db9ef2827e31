/*
 * Converts between strings and bytes in the ISO646-US charset, reading fixed-length text fields
 * from a data stream; either conversion returns null if the charset is unavailable.
 */
package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class AsciiText {

  private static String decodeAscii(byte[] value) {
    try {
      return new String(value, "ISO646-US");
    } catch (UnsupportedEncodingException ignored) {
    }
    return null;
  }

  public static String readAscii(DataInputStream stream, int length)
      throws IOException {
    byte[] buffer = new byte[length];
    // readFully blocks until all length bytes arrive and throws EOFException if the stream ends
    // first.
    stream.readFully(buffer);
    return decodeAscii(buffer);
  }

  public static byte[] encodeAscii(String value) {
    try {
      return value.getBytes("ISO646-US");
    } catch (UnsupportedEncodingException ignored) {
    }
    return null;
  }
}
