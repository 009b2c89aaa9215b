/*
 * Holds one AudioDeviceInfo in a final field, set once at construction.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceWrapper {

	public AudioDeviceWrapper(AudioDeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public final AudioDeviceInfo deviceInfo;

}
