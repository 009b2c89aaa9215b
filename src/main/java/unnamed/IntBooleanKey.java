/*
 * Value key pairing an int index with a flag, compared by exact class and both fields so it can
 * serve as a hash map key.
 */
package unnamed;

public final class IntBooleanKey {
	public final int index;
	public final boolean enabled;

	public IntBooleanKey(int index, boolean isEnabled) {
		this.index = index;
		this.enabled = isEnabled;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj == null) {
				return false;
			}
			Class<?> type = obj.getClass();
			Class<IntBooleanKey> keyClass = IntBooleanKey.class;
			if (keyClass != type) {
				return false;
			}
			IntBooleanKey otherKey = (IntBooleanKey) obj;
			return this.index == otherKey.index && this.enabled == otherKey.enabled;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		int index = this.index;
		boolean enabled = this.enabled;
		// Gives index times 31 plus 1 when enabled, so index 2 hashes to 63 when enabled and to 62
		// when disabled.
		return index * 31 + (enabled ? 1 : 0);
	}
}
