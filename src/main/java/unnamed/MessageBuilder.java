/*
 * Builder for protobuf-lite messages that keeps the default instance plus a working instance taken
 * from defaultInstance.k(4). When n() is true on the working instance, build and clone first pass
 * it through the schema's makeImmutable and call o(). build then checks initialization before
 * returning the same message object. When n() is false, ensureMutable swaps in a fresh k(4)
 * instance merged from the old one.
 */
package unnamed;

import com.google.protobuf.UninitializedMessageException;

public abstract class MessageBuilder implements Cloneable {

	public MessageBuilder(com.google.protobuf.b defaultInstance) {
		this.defaultInstance = defaultInstance;
		// A default instance for which n() is true is rejected with the message below.
		if (!defaultInstance.n()) {
			this.instance = (com.google.protobuf.b) defaultInstance.k(4);
		} else {
			Checks.fail("Default instance must be immutable.");
			throw null;
		}
	}

	@Override
	public final Object clone() {
		// The new builder comes from defaultInstance.k(5), and after the optional makeImmutable
		// step both builders hold the same instance object.
		MessageBuilder builder = (MessageBuilder) this.defaultInstance.k(5);
		com.google.protobuf.b message = this.instance;
		if (this.instance.n()) {
			message = this.instance;
			message.getClass();
			SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
			message.o();
			message = this.instance;
		}
		builder.instance = message;
		return builder;
	}

	public final com.google.protobuf.b build() {
		boolean isInitialized;
		com.google.protobuf.b instance = this.instance;
		com.google.protobuf.b message = instance;
		if (instance.n()) {
			message = this.instance;
			message.getClass();
			SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
			message.o();
			message = this.instance;
		}
		message.getClass();
		// The byte from k(1) is read as a cached answer: 1 means initialized, 0 means not. Any
		// other value runs the schema's isInitialized check, followed by k(2).
		byte memoized = (Byte) message.k(1);
		if (memoized == 1) {
			isInitialized = true;
		} else if (memoized == 0) {
			isInitialized = false;
		} else {
			isInitialized = SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
			message.k(2);
		}
		if (isInitialized) {
			return message;
		}
		// A message that is not initialized is never returned; the lite runtime cannot say which
		// fields are missing.
		throw new UninitializedMessageException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
	}

	public final void ensureMutable() {
		if (!this.instance.n()) {
			com.google.protobuf.b instance = (com.google.protobuf.b) this.defaultInstance.k(4);
			com.google.protobuf.b instance2 = this.instance;
			// The current contents are merged into the fresh instance before it replaces the old
			// one, so the builder keeps its values.
			SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).mergeFrom(instance, instance2);
			this.instance = instance;
		}
	}

	public final com.google.protobuf.b defaultInstance;
	public com.google.protobuf.b instance;

}
