package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class TypeMapHolder {
   public static final int defaultValue;

   static {
      // Runs once, when the class is first initialized. defaultValue is always 0.
      defaultValue = 0;
      // Builds the type maps and copies them; the copies are not kept.
      MapPair maps = MapPairs.of(Collections.singleton(SingletonSource.INSTANCE));
      HashMap firstMap = new HashMap<>();
      HashMap secondMap = new HashMap<>();
      firstMap.putAll(maps.first);
      secondMap.putAll(maps.second);
   }
}
