/*
 * Setter contract for shape options. ShapeOptionsAdapter implements it by casting per shape kind,
 * so not every method suits every wrapped shape.
 */
package app.maps;

import java.util.ArrayList;

public interface ShapeOptionsSink {

    void setClickable(boolean clickable);

    void setEndCap(bf.e_2 cap);

    void setFillColor(int fillColor);

    void setStartCap(bf.e_2 cap);

    void setStrokeColor(int color);

    void setStrokeWidth(float width);

    void setZIndex(float zIndex);

    void setGeodesic(boolean geodesic);
    
    void setVisible(boolean visible);

    void addPoints(ArrayList list);

    void setHoles(ArrayList holes);

}
