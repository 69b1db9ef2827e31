/*
 * Start, stop and error callbacks, plus constant values shared by implementers.
 */
package app.service;

public interface ServiceListener extends Marker {
    int VALUE_0 = 0;
    int VALUE_40 = 40;
    int VALUE_50 = 50;
    int VALUE_60 = 60;
    int VALUE_100 = 100;

    void onStart();

    void onStop();

    void onError();
}
