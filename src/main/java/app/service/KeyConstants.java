/*
 * Shared remote-control key codes plus one callback; implementers use the constants without
 * qualification. The digit, arrow, enter and pause values equal the matching
 * java.awt.event.KeyEvent codes, so they compare directly with KeyEvent.getKeyCode.
 */
package app.service;

public interface KeyConstants {
    int VK_ENTER = 10;
    int VK_PAUSE = 19;
    int VK_LEFT = 37;
    int VK_UP = 38;
    int VK_RIGHT = 39;
    int VK_DOWN = 40;
    int VK_0 = 48;
    int VK_1 = 49;
    int VK_2 = 50;
    int VK_3 = 51;
    int VK_4 = 52;
    int VK_5 = 53;
    int VK_6 = 54;
    int VK_7 = 55;
    int VK_8 = 56;
    int VK_9 = 57;
    int VK_COLORED_KEY_0 = 403;
    int VK_COLORED_KEY_1 = 404;
    int VK_COLORED_KEY_2 = 405;
    int VK_COLORED_KEY_3 = 406;
    int VK_COLORED_KEY_4 = 407;
    int VK_COLORED_KEY_5 = 408;
    int VK_PLAY = 415;
    int VK_POPUP_MENU = 461;
    int VK_TRACK_PREV = 424;
    int VK_TRACK_NEXT = 425;

    void onEvent();
}
