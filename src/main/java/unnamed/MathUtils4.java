package unnamed;

/** Miscellaneous math utilities. */
public abstract class MathUtils4 {

  /**
   * Linearly interpolate between a and b.
   *
   * @param a First value, returned when p is 0
   * @param b Second value, returned when p is 1
   * @param p Interpolation parameter
   * @return Interpolated value
   */
  public static float lerp(float a, float b, float p) {
    // Example: lerp(10, 20, 0.25) gives 7.5 + 5 = 12.5; p outside 0..1 extrapolates.
    return (a * (1.0f - p)) + (b * p);
  }
}
