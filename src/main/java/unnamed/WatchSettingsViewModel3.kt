package unnamed

class WatchSettingsViewModel3(val scope: ConfigOwner, val settings: ContactRepository, val handler: ImageCompressor?) : BaseViewModel() {
    /**
     * Both channels are typed Any?, so any value, including null, fits.
     */
    val eventChannel: ObservableValue<Any?> = ObservableValue();
    val resultChannel: ObservableValue<Any?> = ObservableValue();
}
