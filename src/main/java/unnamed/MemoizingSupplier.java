/*
 * Serializable supplier that calls its delegate at most once and then returns the cached result.
 * It uses double-checked locking on the volatile initialized flag.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizingSupplier implements Provider2, Serializable {

	public MemoizingSupplier(Provider2 delegate) {
		// The getClass call rejects a null delegate with NullPointerException at construction.
		delegate.getClass();
		this.delegate = delegate;
	}

	@Override
	public final Object get() {
		if (!this.initialized) {
			synchronized (this.lock) {
				// Checking again under the lock ensures that when several threads race on the
				// first call, only one calls the delegate. If the delegate throws, initialized
				// stays false and the next call tries again.
				if (!this.initialized) {
					Object obj = this.delegate.get();
					this.value = obj;
					// value is written before the volatile flag, so a thread that reads
					// initialized as true also sees the cached value.
					this.initialized = true;
					return obj;
				}
			}
		}
		return this.value;
	}

	@Override
	public final String toString() {
		Object delegate2;
		StringBuilder delegate3 = new StringBuilder("Suppliers.memoize(");
		// Once computed, the cached value is shown; before that, the delegate is shown.
		if (this.initialized) {
			String valueAsString = String.valueOf(this.value);
			StringBuilder sb = new StringBuilder(valueAsString.length() + 25);
			sb.append("<supplier that returned ");
			sb.append(valueAsString);
			sb.append(">");
			delegate2 = sb.toString();
		} else {
			delegate2 = this.delegate;
		}
		delegate3.append(delegate2);
		delegate3.append(")");
		return delegate3.toString();
	}

	/**
	 * All three state fields are transient, so a deserialized copy gets a fresh lock and computes
	 * again from the delegate on its first get.
	 */
	private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException {
		aInputStream.defaultReadObject();
		this.lock = new Object();
	}

	public final Provider2 delegate;

	public transient volatile boolean initialized;
	public transient Object value;
	public transient Object lock = new Object();

}
