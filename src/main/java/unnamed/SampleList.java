package unnamed;

import java.util.List;

public final class SampleList extends GeneratedMessageLite<SampleList, SampleListBuilder> {

   private static volatile Parser PARSER;
   private static final SampleList DEFAULT_INSTANCE;
   private int flags;
   private int count;
   private LongList values = LongArrayList.EMPTY_LIST;

   static {
      SampleList defaultInstance = new SampleList();

      DEFAULT_INSTANCE = defaultInstance;
      registerDefaultInstance(SampleList.class, defaultInstance);
   }

   public static SampleListBuilder newBuilder() {
      return (SampleListBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public final void addAllValues(List list) {
      LongList values = this.values;
      // Copy-on-write: before the new elements are appended, an immutable list is replaced by a
      // mutable copy with room for twice its size, so 3 elements give a capacity of 6.
      if (!((AbstractProtobufList) values).isMutable) {
         LongArrayList n = (LongArrayList) this.values;
         int l = n.size;
         this.values = n.mutableCopyWithCapacity(l + l);
      }
      AbstractMessageLite.addAll(list, this.values);
   }

   @Override
   public final Object dynamicMethod(int i) {
      // Dispatches on i - 1 directly: i values of 1, 3, 4, 5, 6 and 7 are handled, and 2 or
      // anything else throws NullPointerException.
      switch (i - 1) {
         case 0:
            return (byte) 1;
         case 2:
            return new RawMessageInfo(DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", ""});

         case 5:
            return DEFAULT_INSTANCE;

         case 4:
            return new SampleListBuilder(DEFAULT_INSTANCE);

         case 3:
            return new SampleList();

         case 6:
            Parser rawMessageInfo = PARSER;
            if (rawMessageInfo == null) {
               synchronized (SampleList.class) {
                  rawMessageInfo = PARSER;
                  if (rawMessageInfo == null) {
                     rawMessageInfo = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = rawMessageInfo;
                  }
               }
            }
            return rawMessageInfo;
      }

      throw new NullPointerException();
   }

   public final boolean hasCount() {
      boolean hasCount;
      // count can be 0 either from setCount(0) or by default; only this bit tells the two apart.
      if ((this.flags & 1) != 0) {
         hasCount = true;
      } else {
         hasCount = false;
      }

      return hasCount;
   }

   public final int getCount() {
      return this.count;
   }

   public final java.util.List getValuesList() {
      return this.values;
   }

   public final int getValuesCount() {
      return ((LongArrayList) this.values).size();
   }

   public final long getValues(int i) {
      return ((LongArrayList) this.values).getLong(i);
   }

   public final void setCount(int count) {
      this.flags |= 1;
      this.count = count;
   }
}
