package app.elvitra;

/**
 * Callback for devices found during discovery.
 */
public interface DeviceFoundListener {
    /**
     * invoked when a device is found.
     * 
     * @param hostName
     *                    the Host IP of the device.
     */
    void onDeviceFound(String hostName,
            String port,
            String uri);

    /**
     * Invoked when devices discovery process is finished.
     */
    void onSearchFinished();
}
