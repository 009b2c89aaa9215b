/*
 * Property reference to Message.from. get casts its receiver to Message and returns getFrom(), and
 * a single shared instance is kept in FROM_PROPERTY.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

import com.obvivel.momo.chat.data.remote.model.Message;

public final class MessageFromProperty extends PropertyReference1Impl {
	/**
	 * The signature string names the JVM getter and its ParseUser return type.
	 */
	public static final MessageFromProperty FROM_PROPERTY = new MessageFromProperty(Message.class, "from", "getFrom()Lcom/parse/ParseUser;");

	@Override
	public final Object get(Object receiver) {
		return ((Message)receiver).getFrom();
	}

	public MessageFromProperty(Class owner, String name, String signature) {
		super(owner, name, signature, 0);
	}
}
