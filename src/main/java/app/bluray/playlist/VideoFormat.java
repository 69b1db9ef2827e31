/*
 * Fixed set of video formats, each pairing a one-byte code with a printable label. Instances exist
 * only as the eight private constants, since the constructor is private. allFormats fills one
 * shared static array with them in code order, so each index equals that format's code, and it
 * hands back that same array on every call.
 */
package app.bluray.playlist;

public final class VideoFormat {

  public final String toString() {
    return label;
  }

  private VideoFormat(int code, String label) {
    // The cast keeps the low eight bits; every code used here is 0x0 to 0x7, so none changes.
    this.code = (byte) code;
    this.label = label;
  }

  private byte getRawCode() {
    return code;
  }

  public final byte getCode() {
    return code;
  }

  /**
   * Refills every slot on each call, so an entry a caller overwrote in the returned array is
   * restored on the next call.
   */
  public static VideoFormat[] allFormats() {
    ALL_FORMATS[0] = RESERVED;
    ALL_FORMATS[1] = VIDEO_480I;
    ALL_FORMATS[2] = VIDEO_576I;
    ALL_FORMATS[3] = VIDEO_480P;
    ALL_FORMATS[4] = VIDEO_1080I;
    ALL_FORMATS[5] = VIDEO_720P;
    ALL_FORMATS[6] = VIDEO_1080P;
    ALL_FORMATS[7] = VIDEO_576P;
    return ALL_FORMATS;
  }

  private byte code = 0;
  private String label = null;

  private static VideoFormat RESERVED = new VideoFormat(0x0, "RESERVED");
  private static VideoFormat VIDEO_480I = new VideoFormat(0x1, "VIDEO_480i");
  private static VideoFormat VIDEO_576I = new VideoFormat(0x2, "VIDEO_576i");
  private static VideoFormat VIDEO_480P = new VideoFormat(0x3, "VIDEO_480p");
  private static VideoFormat VIDEO_1080I = new VideoFormat(0x4, "VIDEO_1080i");
  private static VideoFormat VIDEO_720P = new VideoFormat(0x5, "VIDEO_720p");
  private static VideoFormat VIDEO_1080P = new VideoFormat(0x6, "VIDEO_1080p");
  private static VideoFormat VIDEO_576P = new VideoFormat(0x7, "VIDEO_576p");

  /**
   * Length 8 matches the eight constants, one slot per code 0 to 7.
   */
  private static VideoFormat[] ALL_FORMATS = new VideoFormat[8];
}
