/*
 * Wraps one of three shape option objects, chosen at construction by an int type, and writes each
 * setter value into that object. Every setter either switches on the stored type or simply casts,
 * so one adapter serves all three kinds through its three interfaces. Widths are scaled by the
 * density given to the constructor, while other values are stored as passed. A setter that does
 * not apply to the wrapped kind fails with a ClassCastException.
 */
package app.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class ShapeOptionsAdapter implements ShapeOptionsSetter, ShapeCommonSink, ShapeOptionsSink {

    /**
     * Raw type passed to the constructor. Setters treat 0 as the bf.g_2 kind, 1 as bf.u_2 and
     * other values as bf.w_2, so only 0, 1 and 2 line up with the constructor's choice.
     */
    public final int shapeType;
    public final ie.a_2 shape;
    public final float density;
    public boolean clickable;


    /**
     * Type 1 builds bf.u_2, type 2 builds bf.w_2, and any other value, including 0, builds bf.g_2.
     */
    public ShapeOptionsAdapter(float density, int type) {
        switch (type) {
            case 1: {
                this.shape = new bf.u_2();
                this.density = density;
                break;
            }
            case 2: {
                this.shape = new bf.w_2();
                this.density = density;
                break;
            }
            default: {
                this.shape = new bf.g_2();
                this.density = density;
            }
        }
        this.shapeType = type;
    }


    @Override
    public void setZIndex(float zIndex) {
        switch (shapeType) {
            case 0: {
                final bf.g_2 circleOptions = (bf.g_2) this.shape;
                circleOptions.f = zIndex;
                break;
            }
            case 1: {
                final bf.u_2 polygonOptions = (bf.u_2) this.shape;
                polygonOptions.f = zIndex;
                break;
            }
            default: {
                final bf.w_2 polylineOptions = (bf.w_2) this.shape;
                polylineOptions.d = zIndex;
                break;
            }
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        switch (shapeType) {
            case 0: {
                this.clickable = clickable;
                final bf.g_2 circleOptions = (bf.g_2) this.shape;
                circleOptions.h = clickable;
                break;
            }
            case 1: {
                this.clickable = clickable;
                final bf.u_2 polygonOptions = (bf.u_2) this.shape;
                polygonOptions.i = clickable;
                break;
            }
            default: {
                this.clickable = clickable;
                final bf.w_2 polylineOptions = (bf.w_2) this.shape;
                polylineOptions.g = clickable;
                break;
            }
        }
    }

    /**
     * Applies to types 0 and 1 only. For type 2, the default branch casts to bf.u_2 and throws
     * ClassCastException.
     */
    @Override
    public void setStrokeJoint(int type) {
        switch (shapeType) {
            case 0: {
                ((bf.g_2) this.shape).e = type;
                break;
            }
            default: {
                ((bf.u_2) this.shape).e = type;
                break;
            }
        }
    }

    @Override
    public void setColor(int color) {
        // Same split as setStrokeJoint: type 0 writes bf.g_2, and any other type is cast to
        // bf.u_2.
        switch (shapeType) {
            case 0: {
                ((bf.g_2) this.shape).d = color;
                break;
            }
            default: {
                ((bf.u_2) this.shape).d = color;
                break;
            }
        }
    }

    @Override
    public void setGeodesic(boolean geodesic) {
        // Only types 1 and 2 apply here. Type 0 would reach the bf.w_2 cast and throw.
        switch (shapeType) {
            case 1: {
                final bf.u_2 polygonOptions = (bf.u_2) this.shape;
                polygonOptions.h = geodesic;
                break;
            }
            default: {
                final bf.w_2 polylineOptions = (bf.w_2) this.shape;
                polylineOptions.f = geodesic;
                break;
            }
        }
    }

    @Override
    public void addPoints(ArrayList points) {
        switch (shapeType) {
            case 1: {
                final bf.u_2 polygonOptions = (bf.u_2) this.shape;
                // Points are appended one by one after a cast to LatLng, so a non-LatLng element
                // throws midway and leaves the earlier points added.
                for (Object point : points) {
                    polygonOptions.a.add((LatLng) point);
                }
                break;
            }
            default: {
                final bf.w_2 polylineOptions = (bf.w_2) this.shape;
                for (Object point : points) {
                    polylineOptions.a.add((LatLng) point);
                }
                break;
            }
        }
    }

    @Override
    public void setWidthDp(float widthDp) {
        switch (shapeType) {
            // The dp width is scaled by density, so 2 dp at density 3.0 stores 6.0.
            case 0: {
                ((bf.g_2) this.shape).c = (widthDp * this.density);
                break;
            }
            default: {
                ((bf.u_2) this.shape).c = (widthDp * this.density);
                break;
            }
        }
    }

    @Override
    public void setStartCap(bf.e_2 cap) {
        // Caps, stroke color, fill color, stroke width and holes all cast to bf.w_2, so they suit
        // type 2 only.
        bf.w_2 polyline = (bf.w_2) this.shape;
        polyline.h = cap;
    }

    @Override
    public void setStrokeColor(int color) {
        bf.w_2 polyline = (bf.w_2) this.shape;
        polyline.c = color;
    }

    @Override
    public void setFillColor(int fillColor) {
        bf.w_2 polyline = (bf.w_2) this.shape;
        polyline.j = fillColor;
    }

    @Override
    public void setRadius(double radius) {
        // Radius and center cast to bf.g_2 and apply to type 0 only.
        bf.g_2 circle = (bf.g_2) this.shape;
        circle.b = radius;
    }

    @Override
    public void setEndCap(bf.e_2 cap) {
        bf.w_2 polyline = (bf.w_2) this.shape;
        polyline.i = cap;
    }

    @Override
    public void setStrokeWidth(float width) {
        bf.w_2 polyline = (bf.w_2) this.shape;
        // Scaled by density like setWidthDp, so 1.5 at density 2.0 stores 3.0.
        polyline.b = (width * this.density);
    }

    @Override
    public void setHoles(ArrayList holes) {
        bf.w_2 polyline = (bf.w_2) this.shape;
        // The caller's list is stored by reference, unlike addHoles, which copies each hole.
        polyline.k = holes;
    }

    @Override
    public void addHoles(ArrayList list) {
        for (Object item : list) {
            // Each item must be a List, but its element type is unchecked. A non-LatLng point
            // surfaces as a ClassCastException only when the inner loop reads it.
            List<LatLng> collection = (List<LatLng>) item;
            final bf.u_2 polygon = (bf.u_2) this.shape;
            he.i0_2.i(collection, "points must not be null.");
            // Points are copied into a new list, so later changes to the caller's list do not
            // reach the stored hole.
            ArrayList hole = new ArrayList();
            for (LatLng point : collection) {
                hole.add(point);
            }
            polygon.b.add(hole);
        }
    }

    @Override
    public void setCenter(LatLng center) {
        bf.g_2 circle = (bf.g_2) this.shape;
        circle.a = center;
    }

    @Override
    public final void setVisible(boolean visible) {
        switch (this.shapeType) {
            case 0: {
                ((bf.g_2) this.shape).g = visible;
                break;
            }
            case 1: {
                ((bf.u_2) this.shape).g = visible;
                break;
            }
            default: {
                ((bf.w_2) this.shape).e = visible;
            }
        }
    }

}
