/*
 * Gives each LocationAccuracy constant a fixed case number from 1 to 6, indexed by ordinal, so a
 * switch can branch on these numbers instead of on ordinals. The numbering differs from
 * declaration order: medium is declared third but gets 6. Each assignment is guarded by
 * NoSuchFieldError, so a missing constant leaves its slot at 0, which matches no case.
 */
package app.geolocator;

// Ordinal table for switches over LocationAccuracy.
public abstract class FullAccuracyMapper {
  /**
   * Sized by the enum's constant count, so every ordinal has a slot.
   */
  public static final int[] $SwitchMap$app$geolocator$LocationAccuracy = new int[LocationAccuracy.values().length];

  static {
    try {
      $SwitchMap$app$geolocator$LocationAccuracy[LocationAccuracy.lowest.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$geolocator$LocationAccuracy[LocationAccuracy.low.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$geolocator$LocationAccuracy[LocationAccuracy.high.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$geolocator$LocationAccuracy[LocationAccuracy.best.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$geolocator$LocationAccuracy[LocationAccuracy.bestForNavigation.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$app$geolocator$LocationAccuracy[LocationAccuracy.medium.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
