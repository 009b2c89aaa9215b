/*
 * Annotation carrying a number and an integer encoding policy, DEFAULT when unset.
 */
package unnamed;

public @interface OptionsAnnotation {
    int getNumber();

    IntegerEncodingType getPolicy() default IntegerEncodingType.DEFAULT;
}
