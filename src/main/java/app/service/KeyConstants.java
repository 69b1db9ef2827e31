package app.service;

public interface KeyConstants {
    int KEY_10 = 10;
    int KEY_19 = 19;
    int KEY_37 = 37;
    int KEY_38 = 38;
    int KEY_39 = 39;
    int KEY_40 = 40;
    int KEY_48 = 48;
    int KEY_49 = 49;
    int KEY_50 = 50;
    int KEY_51 = 51;
    int KEY_52 = 52;
    int KEY_53 = 53;
    int KEY_54 = 54;
    int KEY_55 = 55;
    int KEY_56 = 56;
    int KEY_57 = 57;
    int KEY_403 = 403;
    int KEY_404 = 404;
    int KEY_405 = 405;
    int KEY_406 = 406;
    int KEY_407 = 407;
    int KEY_408 = 408;
    int KEY_415 = 415;
    int KEY_461 = 461;
    int KEY_424 = 424;
    int KEY_425 = 425;

    void onEvent();
}
