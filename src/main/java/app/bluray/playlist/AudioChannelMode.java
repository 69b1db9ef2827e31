/*
 * Defines sixteen fixed audio channel mode instances, one for each code from 0x0 to 0xf. They are
 * built once in static fields through the private constructor. allModes puts each instance at the
 * array index equal to its code, so a numeric code can be looked up to get its instance back.
 * toString yields the label and getCode the code.
 */
package app.bluray.playlist;

public final class AudioChannelMode {

  public final String toString() {
    return label;
  }

  /**
   * The int is narrowed to a byte; every code passed here lies between 0x0 and 0xf, so the cast
   * keeps its value.
   */
  private AudioChannelMode(int code, String label) {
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
   * Each slot's index equals the code of the instance stored in it. For code 12, allModes()[12] is
   * STEREO_AND_MULTI_CHANNEL, whose getCode() is 0xc. Every call reassigns all sixteen slots and
   * returns the same shared array instance.
   */
  public static AudioChannelMode[] allModes() {
    ALL_MODES[0] = RESERVED_0;
    ALL_MODES[1] = SINGLE_MONO_CHANNEL;
    ALL_MODES[2] = RESERVED_2;
    ALL_MODES[3] = STEREO;
    ALL_MODES[4] = RESERVED_4;
    ALL_MODES[5] = RESERVED_5;
    ALL_MODES[6] = MULTI_CHANNEL;
    ALL_MODES[7] = RESERVED_7;
    ALL_MODES[8] = RESERVED_8;
    ALL_MODES[9] = RESERVED_9;
    ALL_MODES[10] = RESERVED_10;
    ALL_MODES[11] = RESERVED_11;
    ALL_MODES[12] = STEREO_AND_MULTI_CHANNEL;
    ALL_MODES[13] = RESERVED_13;
    ALL_MODES[14] = RESERVED_14;
    ALL_MODES[15] = RESERVED_15;
    return ALL_MODES;
  }

  private byte code = 0;
  private String label = null;

  private static AudioChannelMode RESERVED_0 = new AudioChannelMode(0x0,
      "RESERVED_0");
  private static AudioChannelMode SINGLE_MONO_CHANNEL = new AudioChannelMode(0x1,
      "SINGLE_MONO_CHANNEL");
  private static AudioChannelMode RESERVED_2 = new AudioChannelMode(0x2,
      "RESERVED_2");
  private static AudioChannelMode STEREO = new AudioChannelMode(0x3, "STEREO");
  private static AudioChannelMode RESERVED_4 = new AudioChannelMode(0x4,
      "RESERVED_4");
  private static AudioChannelMode RESERVED_5 = new AudioChannelMode(0x5,
      "RESERVED_5");
  private static AudioChannelMode MULTI_CHANNEL = new AudioChannelMode(0x6,
      "MULTI_CHANNEL");
  private static AudioChannelMode RESERVED_7 = new AudioChannelMode(0x7,
      "RESERVED_7");
  private static AudioChannelMode RESERVED_8 = new AudioChannelMode(0x8,
      "RESERVED_8");
  private static AudioChannelMode RESERVED_9 = new AudioChannelMode(0x9,
      "RESERVED_9");
  private static AudioChannelMode RESERVED_10 = new AudioChannelMode(0xa,
      "RESERVED_10");
  private static AudioChannelMode RESERVED_11 = new AudioChannelMode(0xb,
      "RESERVED_11");
  private static AudioChannelMode STEREO_AND_MULTI_CHANNEL = new AudioChannelMode(0xc,
      "STEREO_AND_MULTI_CHANNEL");
  private static AudioChannelMode RESERVED_13 = new AudioChannelMode(0xd,
      "RESERVED_13");
  private static AudioChannelMode RESERVED_14 = new AudioChannelMode(0xe,
      "RESERVED_14");
  private static AudioChannelMode RESERVED_15 = new AudioChannelMode(0xf,
      "RESERVED_15");

  /**
   * This is declared after the constants but filled only by allModes. That method cannot run
   * before static initialization finishes, so every instance it stores is already built.
   */
  private static AudioChannelMode[] ALL_MODES = new AudioChannelMode[16];
}
