/*
 * Holds a named boolean setting with a fixed default and a volatile current value, boxing both
 * through the Object-typed BaseProperty methods.
 */
package unnamed;

public final class BooleanProperty extends BaseProperty {
  public final boolean defaultValue;
  public volatile boolean value;

  public BooleanProperty(String key, Options defaultProtoInstance, boolean defaultValue) {
    super(key, defaultProtoInstance);
    this.defaultValue = defaultValue;
  }

  @Override
  public final Object getDefaultValue() {
    return defaultValue;
  }

  @Override
  public final Object parseString(String value) {
    // Only "true" in any letter case parses as true; "yes", "1" and null all give false.
    return Boolean.parseBoolean(value);
  }

  @Override
  public final Object cast(Object value) {
    return (Boolean) value;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final void setValue(Object value) {
    // Unboxing means a null value throws NullPointerException.
    this.value = (Boolean) value;
  }
}
