package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Section made of a header followed by a body.
 */
public final class PrimaryVideoStream {

  /**
   * Constructs a new PrimaryVideoStream with <em>version</em> = 0
   */
  public PrimaryVideoStream() {
  }

  /**
   * Constructs a new PrimaryVideoStream
   * 
   * @param protocol
   */
  public PrimaryVideoStream(int protocol) {
    this.version = protocol;
  }

  /**
   * Reads the header and the body from the specified DataInputStream into this section
   * 
   * @param stream
   *          The DataInputStream from which to get data.
   */
  public final void readFrom(DataInputStream stream)
      throws IOException {
    StreamEntry header = new StreamEntry();
    StreamAttributes body = new StreamAttributes();
    header.readFrom(stream);
    body.readFrom(stream);
    setHeader(header);
    setBody(body);
  }

  /**
   * Writes this section into the specified data output stream.
   * 
   * @param stream
   *          The data output stream to write into.
   */
  public final void writeTo(DataOutputStream stream)
      throws IOException {
    getHeader().writeTo(stream);
    getBody().writeTo(stream);
  }

  /**
   * Gets the version of this section
   * @return version as int value
   */ 
  private int getVersion() {
    return version;
  }

  private void setVersion(int version) {
    this.version = version;
  }

  private StreamEntry getHeader() {
    return this.header;
  }

  private void setHeader(
      StreamEntry header) {
    this.header = header;
  }

  private StreamAttributes getBody() {
    return body;
  }

  private void setBody(StreamAttributes data) {
    this.body = data;
  }

  private int version;
  private StreamEntry header;
  private StreamAttributes body;

}
