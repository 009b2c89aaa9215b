package unnamed;

import com.obvivel.momo.chat.data.remote.model.Message;

public final class MessageFromProperty extends sc3 {
	public static final MessageFromProperty FROM_PROPERTY = new MessageFromProperty(Message.class, "from", "getFrom()Lcom/parse/ParseUser;");

	@Override
	public final Object get(Object receiver) {
		return ((Message)receiver).getFrom();
	}

	public MessageFromProperty(Class owner, String name, String signature) {
		super(owner, name, signature);
	}
}
