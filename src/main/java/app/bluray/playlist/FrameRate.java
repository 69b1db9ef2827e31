/*
 * Defines eight fixed frame rate instances for codes 0x0 to 0x7, created once in static fields.
 * allRates returns a shared eight-slot array in which each instance sits at the index equal to its
 * code.
 */
package app.bluray.playlist;

public final class FrameRate {

  public final String toString() {
    return label;
  }

  private FrameRate(int code, String label) {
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
   * For code 4, allRates()[4] is HZ_30000_1001. Every call refills all eight slots of the same
   * array instance.
   */
  public static FrameRate[] allRates() {
    ALL_RATES[0] = RESERVED;
    ALL_RATES[1] = HZ_24000_1001;
    ALL_RATES[2] = HZ_24;
    ALL_RATES[3] = HZ_25;
    ALL_RATES[4] = HZ_30000_1001;
    ALL_RATES[5] = RESERVED_5;
    ALL_RATES[6] = HZ_50;
    ALL_RATES[7] = HZ_60000_1001;
    return ALL_RATES;
  }

  private byte code = 0;
  private String label = null;

  private static FrameRate RESERVED = new FrameRate(0x0, "RESERVED");
  private static FrameRate HZ_24000_1001 = new FrameRate(0x1, "Hz_24000_1001");
  private static FrameRate HZ_24 = new FrameRate(0x2, "Hz_24");
  private static FrameRate HZ_25 = new FrameRate(0x3, "Hz_25");
  private static FrameRate HZ_30000_1001 = new FrameRate(0x4, "Hz_30000_1001");
  private static FrameRate RESERVED_5 = new FrameRate(0x5, "RESERVED_5");
  private static FrameRate HZ_50 = new FrameRate(0x6, "Hz_50");
  private static FrameRate HZ_60000_1001 = new FrameRate(0x7, "Mz_60000_1001");

  private static FrameRate[] ALL_RATES = new FrameRate[8];
}
