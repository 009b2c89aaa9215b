/*
 * Message schema that works only from each message's unknown-field set: equality, hashing and
 * serialized size all come from that set. New instances are produced from the default instance
 * given to the constructor.
 */
package unnamed;

public final class MessageSchema implements MessageSchema2 {
    public final SwitchingTaskDispatcher unknownFieldSchema;
    public final MessageLite defaultInstance;

    public MessageSchema(SwitchingTaskDispatcher switchingTaskDispatcher, MessageLite messageLite) {
        PlanAdapterFactory extensionSchema = SchemaConfig.DEFAULT;
        this.unknownFieldSchema = switchingTaskDispatcher;
        this.defaultInstance = messageLite;
    }

    @Override // unnamed.MessageSchema2
    public final void copy(Object obj, Object obj2) {
        SchemaHelpers.mergeUnknownFields(obj, obj2);
    }

    @Override // unnamed.MessageSchema2
    public final void makeImmutable(Object obj) {
        this.unknownFieldSchema.getClass();
        UnknownFieldSetLite unknownFieldSetLite = ((GeneratedMessageLite) obj).unknownFields;
        // Freezes the message's unknown-field set by clearing its mutable flag.
        if (unknownFieldSetLite.isMutable) {
            unknownFieldSetLite.isMutable = false;
        }
        PlanAdapterFactory extensionSchema = SchemaConfig.DEFAULT;
        throw ClassRegistry.unsupported(obj);
    }

    @Override // unnamed.MessageSchema2
    public final void parseFrom(Object obj, byte[] bArr, int i, int i2, StringFormatter stringFormatter) {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) obj;
        // A message still sharing the EMPTY set is given its own fresh set first, so the shared
        // empty instance is not written into.
        if (generatedMessageLite.unknownFields == UnknownFieldSetLite.EMPTY) {
            generatedMessageLite.unknownFields = UnknownFieldSetLite.newInstance();
        }
        throw ClassRegistry.unsupported(obj);
    }

    @Override // unnamed.MessageSchema2
    public final boolean isInitialized(Object obj) {
        throw ClassRegistry.unsupported(obj);
    }

    @Override // unnamed.MessageSchema2
    public final void mergeFrom(Object obj, UnknownFieldSchema unknownFieldSchema0, InstanceHolder instanceHolder) {
        this.unknownFieldSchema.getClass();
        SwitchingTaskDispatcher.getUnknownFields(obj);
        obj.getClass();
        throw new ClassCastException();
    }

    @Override // unnamed.MessageSchema2
    public final boolean messagesEqual(GeneratedMessageLite generatedMessageLite, GeneratedMessageLite generatedMessageLite2) {
        // Two messages count as equal exactly when their unknown-field sets are equal, because no
        // other field is compared.
        if (!generatedMessageLite.unknownFields.equals(generatedMessageLite2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override // unnamed.MessageSchema2
    public final int hashCodeOf(GeneratedMessageLite generatedMessageLite) {
        // Hashes the same set that messagesEqual compares, which keeps equal messages hashing
        // alike.
        return generatedMessageLite.unknownFields.hashCode();
    }

    @Override // unnamed.MessageSchema2
    public final int getSerializedSize(MessageLite messageLite) {
        UnknownFieldSetLite unknownFieldSetLite = ((GeneratedMessageLite) messageLite).unknownFields;
        // memoizedSize of -1 means the size has not been computed yet. After the first computation
        // the total is stored on the set and returned directly on later calls.
        int i = unknownFieldSetLite.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < unknownFieldSetLite.count; i3++) {
            // Shifting right by 3 drops the wire-type bits of the tag and leaves the field number,
            // so tag 26 gives field 3.
            int i4 = unknownFieldSetLite.tags[i3] >>> 3;
            UnknownField unknownField = (UnknownField) unknownFieldSetLite.objects[i3];
            // computeUInt32SizeNoTag returns a varint's byte length, so the constants 8, 16 and 24
            // each cost one byte. Per entry, only the field number's size and the payload size
            // vary; field 5, for example, adds one byte through fieldNumberSize.
            int firstTagSize = CodedOutputStream.computeUInt32SizeNoTag(8);
            int secondTagSize = CodedOutputStream.computeUInt32SizeNoTag(16);
            int fieldNumberSize = CodedOutputStream.computeUInt32SizeNoTag(i4) + secondTagSize;
            int thirdTagSize = CodedOutputStream.computeUInt32SizeNoTag(24);
            int fieldSize = unknownField.getSerializedSize();
            i2 += firstTagSize + firstTagSize + fieldNumberSize + ClassRegistry.lengthPrefixedSize(fieldSize, fieldSize, thirdTagSize);
        }
        // The total is cached before returning, so the loop runs only on the first call for a
        // given set.
        unknownFieldSetLite.memoizedSize = i2;
        return i2;
    }

    @Override // unnamed.MessageSchema2
    public final void writeTo(Object obj, CodedWriter codedWriter) {
        throw ClassRegistry.unsupported(obj);
    }

    @Override // unnamed.MessageSchema2
    public final GeneratedMessageLite newInstance() {
        MessageLite messageLite = this.defaultInstance;
        if (messageLite instanceof GeneratedMessageLite) {
            // When the default instance is a GeneratedMessageLite, a new mutable instance comes
            // straight from it, and the builder path below is not taken.
            return ((GeneratedMessageLite) messageLite).newMutableInstance();
        }
        MessageBuilder messageBuilder = (MessageBuilder) ((GeneratedMessageLite) messageLite).invokeMethod(5);
        boolean isMutable = messageBuilder.instance.isMutable();
        GeneratedMessageLite instance = messageBuilder.instance;
        // An instance from the builder that is already immutable is returned as it is. A mutable
        // one is first made immutable through its schema and then marked immutable.
        if (!isMutable) {
            return instance;
        }
        SchemaLookup.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return messageBuilder.instance;
    }
}
