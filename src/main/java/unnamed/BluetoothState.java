package unnamed;

/** Where a videocall's Bluetooth headset stands (BluetoothController). */
public enum BluetoothState {
    UNINITIALIZED,
    HEADSET_UNAVAILABLE,
    HEADSET_AVAILABLE,
    SCO_DISCONNECTING,
    SCO_CONNECTING,
    SCO_CONNECTED
}
