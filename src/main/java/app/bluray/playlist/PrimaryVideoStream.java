package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A primary video stream of the STN table: its stream entry followed by its attributes.
 */
public final class PrimaryVideoStream {

  /**
   * Constructs a new PrimaryVideoStream with <em>index</em> = 0
   */
  public PrimaryVideoStream() {
  }

  /**
   * Constructs a new PrimaryVideoStream
   * 
   * @param index
   */
  public PrimaryVideoStream(int index) {
    // index is the position in the STN table's primary video list; it is neither read nor written.
    this.index = index;
  }

  /**
   * Reads the stream entry and the attributes from the specified DataInputStream into this stream
   * 
   * @param stream
   *          The DataInputStream from which to get data.
   */
  public final void readFrom(DataInputStream stream)
      throws IOException {
    // Both parts are parsed before either field is set, so a failed read leaves the previous entry
    // and attributes in place.
    StreamEntry streamEntry = new StreamEntry();
    StreamAttributes attributes = new StreamAttributes();
    streamEntry.readFrom(stream);
    attributes.readFrom(stream);
    setStreamEntry(streamEntry);
    setAttributes(attributes);
  }

  /**
   * Writes this stream into the specified data output stream.
   * 
   * @param stream
   *          The data output stream to write into.
   */
  public final void writeTo(DataOutputStream stream)
      throws IOException {
    // Precondition: readFrom has run. Before that both parts are null, and the setters are
    // private.
    getStreamEntry().writeTo(stream);
    getAttributes().writeTo(stream);
  }

  /**
   * Gets the index of this stream
   * @return index as int value
   */ 
  private int getIndex() {
    return index;
  }

  private void setIndex(int index) {
    this.index = index;
  }

  private StreamEntry getStreamEntry() {
    return this.streamEntry;
  }

  private void setStreamEntry(
      StreamEntry streamEntry) {
    this.streamEntry = streamEntry;
  }

  private StreamAttributes getAttributes() {
    return attributes;
  }

  private void setAttributes(StreamAttributes data) {
    this.attributes = data;
  }

  private int index;
  private StreamEntry streamEntry;
  private StreamAttributes attributes;

}
