/*
 * Numbers only lowest, low and medium as cases 1 to 3, indexed by ordinal. The slots for high,
 * best and bestForNavigation stay 0, so a switch using this table sends them to its default
 * branch.
 */
package app.geolocator;

// Ordinal table for switches over LocationAccuracy.
public abstract class LocationAccuracyMapper {
  public static final int[] $SwitchMap$app$geolocator$LocationAccuracy = new int[LocationAccuracy.values().length];

  static {
    try {
      $SwitchMap$app$geolocator$LocationAccuracy[LocationAccuracy.lowest.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$geolocator$LocationAccuracy[LocationAccuracy.low.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$geolocator$LocationAccuracy[LocationAccuracy.medium.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
