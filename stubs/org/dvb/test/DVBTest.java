/* Part of the Blu-ray player's stand-in (stubs/): the player's test log, written to standard output. */
package org.dvb.test;

import java.io.IOException;

public class DVBTest {

    private DVBTest() {
    }

    public static void log(String id, String message) throws IOException {
        System.out.println("DVBTest " + id + ": " + message);
    }
}
