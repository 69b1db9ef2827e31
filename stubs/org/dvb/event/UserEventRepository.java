/* Part of the Blu-ray player's stand-in (stubs/): a named set of remote key codes an application asks for. */
package org.dvb.event;

import java.util.HashSet;
import java.util.Set;

public class UserEventRepository {

    private final Set<Integer> codes = new HashSet<Integer>();

    public UserEventRepository(String name) {
    }

    /** The arrow keys, left, up, right, down (37-40). */
    public synchronized void addAllArrowKeys() {
        addRange(37, 40);
    }

    /** The red, green, yellow and blue keys (403-406). */
    public synchronized void addAllColourKeys() {
        addRange(403, 406);
    }

    /** The keys 0 to 9 (48-57). */
    public synchronized void addAllNumericKeys() {
        addRange(48, 57);
    }

    public synchronized void addKey(int code) {
        codes.add(Integer.valueOf(code));
    }

    synchronized boolean contains(int code) {
        return codes.contains(Integer.valueOf(code));
    }

    private void addRange(int first, int last) {
        for (int code = first; code <= last; code++) {
            codes.add(Integer.valueOf(code));
        }
    }
}
