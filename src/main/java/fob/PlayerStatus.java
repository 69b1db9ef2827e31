package fob;

import org.bluray.system.RegisterAccess;

/**
 * The player's status registers.
 */
public class PlayerStatus {

    private static PlayerStatus instance = new PlayerStatus();

    public static PlayerStatus getInstance() {
        return instance;
    }

    public int getPSR(int number) {
        // Reads the register anew on each call; nothing is cached here.
        return RegisterAccess.getInstance().getPSR(number);
    }
}
