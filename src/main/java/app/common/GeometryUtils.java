package app.common;

public final class GeometryUtils {
    private GeometryUtils() {
    }

    /** Euclidean distance between (aX, aY) and (bX, bY). */
    public static float lineDistance(int aX, int aY, int bX, int bY) {
        double dx = aX - bX;
        double dy = aY - bY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
