/* Part of the Blu-ray player's stand-in (stubs/): the player's registers, 128 PSRs and 4096 GPRs. */
package org.bluray.system;

public class RegisterAccess {

    private static final RegisterAccess instance = new RegisterAccess();

    private final int[] psr = new int[128];
    private final int[] gpr = new int[4096];

    /**
     * Fixed start values; a real player fills these PSRs from its own settings instead.
     */
    private RegisterAccess() {
        psr[3] = 1;             // angle 1
        psr[13] = 0xff;         // parental level: no limit
        psr[16] = 0x646575;     // audio language "deu"
        psr[17] = 0x646575;     // subtitle language "deu"
        psr[18] = 0x646575;     // menu language "deu"
        psr[19] = 0x6465;       // country "de"
        psr[20] = 2;            // region B
        // PSR 21-24 (3D output preference, status, display and player capability) stay 0: a 2D player
    }

    public static RegisterAccess getInstance() {
        return instance;
    }

    public synchronized int getPSR(int number) {
        return psr[index(number, psr.length)];
    }

    /** Player side: the player's own parts (playback, tests) update its status registers. */
    public synchronized void setPSR(int number, int value) {
        psr[index(number, psr.length)] = value;
    }

    public synchronized int getGPR(int number) {
        return gpr[index(number, gpr.length)];
    }

    public synchronized void setGPR(int number, int value) {
        gpr[index(number, gpr.length)] = value;
    }

    private static int index(int number, int count) {
        if (number < 0 || number >= count) {
            throw new IllegalArgumentException("no register " + number);
        }
        return number;
    }
}
