/*
 * Immutable value holding a full map configuration of 21 nullable settings, from gesture and layer
 * switches to camera bounds, padding, map id and style. The constructor stores each argument as
 * given with no checks. equals, hashCode and toString each walk every field in the same
 * declaration order, and comparison and hashing of each field are delegated to ValueEquality. When
 * a field is added or removed, the constructor and all three methods must change together.
 * Otherwise two equal messages could hash differently or print incompletely.
 */
package app.maps;

import equality.ValueEquality;

import formatting.SessionCodeFormatter;

public final class MapConfigurationMessage {

    /**
     * Every setting is a boxed or reference type, so null is a storable value distinct from false,
     * and callers must unbox with care.
     */
    public final Boolean compassEnabled;
    public final CameraTargetBounds cameraTargetBounds;
    public final MapType mapType;
    public final MinMaxZoomPreference minMaxZoomPreference;
    public final Boolean mapToolbarEnabled;
    public final Boolean rotateGesturesEnabled;
    public final Boolean scrollGesturesEnabled;
    public final Boolean tiltGesturesEnabled;
    public final Boolean trackCameraPosition;
    public final Boolean zoomControlsEnabled;
    public final Boolean zoomGesturesEnabled;
    public final Boolean myLocationEnabled;
    public final Boolean myLocationButtonEnabled;
    public final Padding padding;
    public final Boolean indoorViewEnabled;
    public final Boolean trafficEnabled;
    public final Boolean buildingsEnabled;
    public final Boolean liteModeEnabled;
    public final MarkerType markerType;
    /**
     * mapId and style are plain strings kept as given, and they are compared and hashed like every
     * other field.
     */
    public final String mapId;
    public final String style;


    /**
     * Arguments are assigned in the same order as the field declarations. Swapping two Boolean
     * arguments at a call site still compiles because many of them share one type.
     */
    public MapConfigurationMessage(Boolean compassEnabled, CameraTargetBounds cameraTargetBounds, MapType mapType, MinMaxZoomPreference minMaxZoomPreference, Boolean mapToolbarEnabled, Boolean rotateGesturesEnabled, Boolean scrollGesturesEnabled, Boolean tiltGesturesEnabled, Boolean trackCameraPosition, Boolean zoomControlsEnabled, Boolean zoomGesturesEnabled, Boolean myLocationEnabled, Boolean myLocationButtonEnabled, Padding padding, Boolean indoorViewEnabled, Boolean trafficEnabled, Boolean buildingsEnabled, Boolean liteModeEnabled, MarkerType markerType, String mapId, String style) {
        this.compassEnabled = compassEnabled;
        this.cameraTargetBounds = cameraTargetBounds;
        this.mapType = mapType;
        this.minMaxZoomPreference = minMaxZoomPreference;
        this.mapToolbarEnabled = mapToolbarEnabled;
        this.rotateGesturesEnabled = rotateGesturesEnabled;
        this.scrollGesturesEnabled = scrollGesturesEnabled;
        this.tiltGesturesEnabled = tiltGesturesEnabled;
        this.trackCameraPosition = trackCameraPosition;
        this.zoomControlsEnabled = zoomControlsEnabled;
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        this.myLocationEnabled = myLocationEnabled;
        this.myLocationButtonEnabled = myLocationButtonEnabled;
        this.padding = padding;
        this.indoorViewEnabled = indoorViewEnabled;
        this.trafficEnabled = trafficEnabled;
        this.buildingsEnabled = buildingsEnabled;
        this.liteModeEnabled = liteModeEnabled;
        this.markerType = markerType;
        this.mapId = mapId;
        this.style = style;
    }


    @Override
    public boolean equals(Object any) {
        // Equality demands the exact same runtime class, so null and any other type fall straight
        // to the final false.
        if (any != null && any.getClass().equals(MapConfigurationMessage.class)) {
            // The identity shortcut skips all 21 field comparisons when an instance is compared
            // with itself.
            if (this == any) {
                return true;
            }
            MapConfigurationMessage other = (MapConfigurationMessage) any;
            // The chain stops at the first mismatching field, so the order affects only speed, not
            // the result. All 21 fields must match for true.
            if (ValueEquality.valuesEqual(this.compassEnabled, other.compassEnabled)
                    && ValueEquality.valuesEqual(this.cameraTargetBounds, other.cameraTargetBounds)
                    && ValueEquality.valuesEqual(this.mapType, other.mapType)
                    && ValueEquality.valuesEqual(this.minMaxZoomPreference, other.minMaxZoomPreference)
                    && ValueEquality.valuesEqual(this.mapToolbarEnabled, other.mapToolbarEnabled)
                    && ValueEquality.valuesEqual(this.rotateGesturesEnabled, other.rotateGesturesEnabled)
                    && ValueEquality.valuesEqual(this.scrollGesturesEnabled, other.scrollGesturesEnabled)
                    && ValueEquality.valuesEqual(this.tiltGesturesEnabled, other.tiltGesturesEnabled)
                    && ValueEquality.valuesEqual(this.trackCameraPosition, other.trackCameraPosition)
                    && ValueEquality.valuesEqual(this.zoomControlsEnabled, other.zoomControlsEnabled)
                    && ValueEquality.valuesEqual(this.zoomGesturesEnabled, other.zoomGesturesEnabled)
                    && ValueEquality.valuesEqual(this.myLocationEnabled, other.myLocationEnabled)
                    && ValueEquality.valuesEqual(this.myLocationButtonEnabled, other.myLocationButtonEnabled)
                    && ValueEquality.valuesEqual(this.padding, other.padding)
                    && ValueEquality.valuesEqual(this.indoorViewEnabled, other.indoorViewEnabled)
                    && ValueEquality.valuesEqual(this.trafficEnabled, other.trafficEnabled)
                    && ValueEquality.valuesEqual(this.buildingsEnabled, other.buildingsEnabled)
                    && ValueEquality.valuesEqual(this.liteModeEnabled, other.liteModeEnabled)
                    && ValueEquality.valuesEqual(this.markerType, other.markerType)
                    && ValueEquality.valuesEqual(this.mapId, other.mapId)
                    && ValueEquality.valuesEqual(this.style, other.style)
            ) {
                return true;
            }
            // Reached when the class matches but some field differs.
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The seed is the class hash, so the result depends on the type as well as on the fields.
        int hash = MapConfigurationMessage.class.hashCode();
        // Each step multiplies the running value by 31 and adds the next field hash, wrapping on
        // int overflow. With seed S and first two field hashes a and b, the value after two steps
        // is S*961 + a*31 + b, so field order changes the result.
        hash = hash * 31 + ValueEquality.valueHash(this.compassEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.cameraTargetBounds);
        hash = hash * 31 + ValueEquality.valueHash(this.mapType);
        hash = hash * 31 + ValueEquality.valueHash(this.minMaxZoomPreference);
        hash = hash * 31 + ValueEquality.valueHash(this.mapToolbarEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.rotateGesturesEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.scrollGesturesEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.tiltGesturesEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.trackCameraPosition);
        hash = hash * 31 + ValueEquality.valueHash(this.zoomControlsEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.zoomGesturesEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.myLocationEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.myLocationButtonEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.padding);
        hash = hash * 31 + ValueEquality.valueHash(this.indoorViewEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.trafficEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.buildingsEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.liteModeEnabled);
        hash = hash * 31 + ValueEquality.valueHash(this.markerType);
        hash = hash * 31 + ValueEquality.valueHash(this.mapId);
        // The last fold uses style, matching the last comparison in equals. Equal messages
        // therefore hash alike as long as ValueEquality.valueHash agrees with valuesEqual.
        hash = hash * 31 + ValueEquality.valueHash(this.style);
        return hash;
    }

    @Override
    public String toString() {
        // Output opens with the label PlatformMapConfiguration rather than the class name and
        // lists the fields as name=value pairs separated by commas.
        StringBuilder builder = new StringBuilder("PlatformMapConfiguration(");
        // Null fields append as the text null, because StringBuilder.append renders a null
        // reference that way.
        builder.append("compassEnabled=").append(compassEnabled);
        builder.append(", cameraTargetBounds=").append(cameraTargetBounds);
        builder.append(", mapType=").append(mapType);
        builder.append(", minMaxZoomPreference=").append(minMaxZoomPreference);
        builder.append(", mapToolbarEnabled=").append(mapToolbarEnabled);
        builder.append(", rotateGesturesEnabled=").append(rotateGesturesEnabled);
        builder.append(", scrollGesturesEnabled=").append(scrollGesturesEnabled);
        builder.append(", tiltGesturesEnabled=").append(tiltGesturesEnabled);
        builder.append(", trackCameraPosition=").append(trackCameraPosition);
        builder.append(", zoomControlsEnabled=").append(zoomControlsEnabled);
        builder.append(", zoomGesturesEnabled=").append(zoomGesturesEnabled);
        builder.append(", myLocationEnabled=").append(myLocationEnabled);
        builder.append(", myLocationButtonEnabled=").append(myLocationButtonEnabled);
        builder.append(", padding=").append(padding);
        builder.append(", indoorViewEnabled=").append(indoorViewEnabled);
        builder.append(", trafficEnabled=").append(trafficEnabled);
        builder.append(", buildingsEnabled=").append(buildingsEnabled);
        builder.append(", liteModeEnabled=").append(liteModeEnabled);
        builder.append(", markerType=").append(markerType);
        builder.append(", mapId=").append(mapId);
        // Only the label for style is appended here. The value and the closing parenthesis are
        // passed to SessionCodeFormatter.appendAndBuild, whose result is returned as the whole
        // string.
        builder.append(", style=");
        return SessionCodeFormatter.appendAndBuild(style, ")", builder);
    }

}
