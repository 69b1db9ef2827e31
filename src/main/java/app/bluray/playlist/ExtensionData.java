package app.bluray.playlist;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * ExtensionData class holding a length-prefixed block of raw bytes.
 */
public final class ExtensionData {

  /**
   * Reads extension data encoded from the specified DataInputStream into this object
   * 
   * @param stream
   *          The DataInputStream from which to get data.
   */
  public final void readFrom(DataInputStream stream)
      throws IOException {
    // The length is signed; a negative one is rejected before anything is allocated.
    int length = stream.readInt();
    if (length < 0) {
      throw new IOException("Invalid chunk length: " + length);
    }
    // The buffer starts at no more than 8192 bytes and grows only as bytes arrive, so a large
    // declared length alone allocates nothing.
    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
    byte[] buf = new byte[8192];
    int remaining = length;
    while (remaining > 0) {
      int n = stream.read(buf, 0, Math.min(buf.length, remaining));
      // Unlike MplsFile.readSection, running out of data here is an error.
      if (n < 0) {
        throw new EOFException();
      }
      out.write(buf, 0, n);
      remaining -= n;
    }
    setData(out.toByteArray());
  }

  /**
   * Writes this extension data into the specified data output stream.
   * 
   * @param stream
   *          The data output stream to write into.
   */
  public final void writeTo(DataOutputStream stream)
      throws IOException {
    // Precondition: readFrom has run, since data is null before that.
    stream.writeInt(getData().length);
    stream.write(this.getData());
  }

  /**
   * Gets ExtensionData data
   * 
   * @return byte[] value of data
   */
  private byte[] getData() {
    return data;
  }

  private void setData(byte[] value) {
    this.data = value;
  }

  private byte[] data;
}
