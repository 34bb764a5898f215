package bridge;

/** The activity side of the camera plugin's registrar (SharePlusHolder kind 18 keeps it in extra). */
public final class ActivityHolder {
}
