/*
 * Holds one issue report: who filed it (installation and ticket ids), radio and cell measurements,
 * an optional location fix, connection-check results, speed-test figures and device details. The
 * report can travel between Android components as a Parcel, and the constructor and writeToParcel
 * must handle the fields in the same order. toJson turns it into the JSON payload and leaves out
 * any measurement still at its "not set" sentinel. setLocation fills every location field at once
 * from an Android Location, and setSent toggles the sent flag.
 */
package com.pelnevel.appanalyzer;

import android.location.Location;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Ticket implements Parcelable {
    /**
     * Tri-state integer encoding: 1 and 0 are yes and no, and -1 means not known;
     * carrierAggregation uses the same scheme.
     */
    public static final int TRUE = 1;
    public static final int FALSE = 0;
    public static final int UNKNOWN = -1;

    /**
     * Lets Android rebuild a Ticket from a Parcel; createFromParcel hands off to the Parcel
     * constructor, which reads the fields in writeToParcel's order.
     */
    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {

        @Override
        public Ticket createFromParcel(Parcel parcel) {
            return new Ticket(parcel);
        }

        @Override
        public Ticket[] newArray(int i) {
            // The array comes back with every slot null; Android fills the slots itself.
            return new Ticket[i];
        }
    };
    /**
     * Possible speed-test outcomes as plain strings; toJson copies speedTestStatus into the JSON
     * unchanged, so the receiver sees these exact spellings.
     */
    public static final String SPEED_TEST_STATUS_FAILED = "FAILED";
    public static final String SPEED_TEST_STATUS_NOT_RUN = "NOT_RUN";
    public static final String SPEED_TEST_STATUS_SUCCESS = "SUCCESS";
    public static final String SPEED_TEST_STATUS_ABORTED = "ABORTED";
    public static final String SPEED_TEST_STATUS_CONNECTION_TEST_FAILED = "CONNECTION_TEST_FAILED";
    public static final String SPEED_TEST_STATUS_CONNECTION_TEST_SUCCESS = "CONNECTION_TEST_SUCCESS";
    private String installationId;
    private String ticketId;
    private long timestamp;
    private String radioTech = null;

    private String networkMnc = null;

    private String networkMcc = null;

    private String subscriberMnc = null;

    private String subscriberMcc = null;

    private String cellMnc = null;

    private String cellMcc = null;

    // MAX_VALUE and -1 defaults mark values that are not set and are left out of the JSON
    private long cellId = Long.MAX_VALUE;

    private int areaCode = Integer.MAX_VALUE;

    private int baseStationId = Integer.MAX_VALUE;

    private int sectorId = Integer.MAX_VALUE;

    /**
     * Package-visible with no modifier, so other classes in this package can assign it directly;
     * it is also left out of the JSON while it stays at Integer.MAX_VALUE.
     */
    int arfcn = Integer.MAX_VALUE;

    /**
     * Gates every location field below: until setLocation runs, latitude, longitude and the rest
     * hold Java defaults and toJson skips the whole group.
     */
    private boolean hasLocation = false;

    private double latitude;
    private double longitude;
    private long locationTime;
    private float locationSpeed;
    private float locationAccuracy;
    private double altitude;
    private float altitudeAccuracy;
    /**
     * Only set by setLocation, from the same latitude and longitude it stores.
     */
    private long tileId;

    private int rsrp = Integer.MAX_VALUE;

    private int rsrq = Integer.MAX_VALUE;

    private int rssnr = Integer.MAX_VALUE;

    private int cqi = Integer.MAX_VALUE;

    private int nrRsrp = Integer.MAX_VALUE;

    private int nrRsrq = Integer.MAX_VALUE;

    private int nrSinr = Integer.MAX_VALUE;

    private int nrCsiRsrp = Integer.MAX_VALUE;

    private int nrCsiRsrq = Integer.MAX_VALUE;

    private int nrCsiSinr = Integer.MAX_VALUE;

    private String nrState = null;

    /**
     * Uses the TRUE, FALSE and UNKNOWN encoding; toJson emits a boolean that is true only for 1,
     * so 0 or any other non-negative value becomes false and -1 is omitted.
     */
    private int carrierAggregation = -1;

    private int timingAdvance = Integer.MAX_VALUE;

    /**
     * Connection-check results default to -1, but unlike the measurements they are written to the
     * JSON even at -1.
     */
    private int connectionPhone = -1;
    private int connectionDns = -1;
    private int connectionNetwork = -1;
    private String connectionCustomNetworkAddress = null;
    private int connectionCustomNetwork = -1;
    private int connectionInternet = -1;

    /**
     * Speed-test results; toJson emits each one only when it is greater than -1, so a measured 0
     * is still reported.
     */
    private double dlBps = -1.0;
    private long dlTransferred = -1L;
    private double ulBps = -1.0;
    private long ulTransferred = -1L;
    private double ping = -1.0;

    private String ipAddress;

    /**
     * Package-visible like arfcn, so code in this package sets them directly; toJson always writes
     * them.
     */
    String deviceVendor;
    String deviceModel;
    String deviceOsVersion;
    String applicationVersion;
    private String issueType;
    private int issueCriticality;
    private String issueDescription;
    private String speedTestStatus;
    private boolean speedTestRun;
    private boolean sent;

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel has no field names, so a
     * field added or moved in only one of the two methods shifts every later read and corrupts the
     * rest of the ticket.
     */
    public Ticket(Parcel in) {
        installationId = in.readString();
        ticketId = in.readString();
        timestamp = in.readLong();
        connectionPhone = in.readInt();
        connectionNetwork = in.readInt();
        connectionCustomNetworkAddress = in.readString();
        connectionCustomNetwork = in.readInt();
        connectionInternet = in.readInt();
        connectionDns = in.readInt();
        radioTech = in.readString();
        networkMnc = in.readString();
        networkMcc = in.readString();
        subscriberMnc = in.readString();
        subscriberMcc = in.readString();
        cellMnc = in.readString();
        cellMcc = in.readString();
        cellId = in.readLong();
        areaCode = in.readInt();
        baseStationId = in.readInt();
        sectorId = in.readInt();
        arfcn = in.readInt();
        // The flag was written as 1 or 0, so any positive value restores true.
        hasLocation = in.readInt() > 0;
        latitude = in.readDouble();
        longitude = in.readDouble();
        locationTime = in.readLong();
        locationSpeed = in.readFloat();
        locationAccuracy = in.readFloat();
        altitude = in.readDouble();
        altitudeAccuracy = in.readFloat();
        tileId = in.readLong();
        rsrp = in.readInt();
        rsrq = in.readInt();
        rssnr = in.readInt();
        cqi = in.readInt();
        nrRsrp = in.readInt();
        nrRsrq = in.readInt();
        nrSinr = in.readInt();
        nrCsiRsrp = in.readInt();
        nrCsiRsrq = in.readInt();
        nrCsiSinr = in.readInt();
        nrState = in.readString();
        carrierAggregation = in.readInt();
        timingAdvance = in.readInt();
        dlBps = in.readDouble();
        dlTransferred = in.readLong();
        ulBps = in.readDouble();
        ulTransferred = in.readLong();
        ping = in.readDouble();
        ipAddress = in.readString();
        this.deviceVendor = in.readString();
        this.deviceModel = in.readString();
        this.deviceOsVersion = in.readString();
        this.applicationVersion = in.readString();
        issueType = in.readString();
        issueCriticality = in.readInt();
        issueDescription = in.readString();
        this.speedTestStatus = in.readString();
        // Written as 1 or 0, so only 1 restores true.
        sent = in.readInt() == 1;
    }

    public String getTicketId() {
        return ticketId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasLocation() {
        return hasLocation;
    }

    public boolean isSent() {
        return sent;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    /**
     * Copies a whole fix in one step and sets hasLocation; a null Location throws before anything
     * but hasLocation has changed.
     */
    public void setLocation(Location l) {
        hasLocation = true;
        latitude = l.getLatitude();
        longitude = l.getLongitude();
        locationTime = l.getTime();
        // Missing accuracy or speed is stored as -1, which toJson's "> -1" test then leaves out; a
        // real value of 0 is still sent.
        locationAccuracy = l.hasAccuracy() ? l.getAccuracy() : -1;
        locationSpeed = l.hasSpeed() ? l.getSpeed() : -1;
        // A missing altitude is stored as negative infinity so it can never pass toJson's "> -1"
        // test; emitting an infinite double would make JSONObject.put throw.
        altitude = l.hasAltitude() ? l.getAltitude() : Double.NEGATIVE_INFINITY;
        // The && stops before hasVerticalAccuracy on devices below API level 26 (Android O), where
        // that method does not exist; those devices always store -1.
        altitudeAccuracy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && l.hasVerticalAccuracy() ? l.getVerticalAccuracyMeters() : -1;
        // Computed from the coordinates just stored, so the tile always matches the latitude and
        // longitude in the ticket.
        tileId = new TileCoordinate(latitude, longitude).getTileId();
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setTicketId(String tid) {
        this.ticketId = tid;
    }

    /**
     * Builds the payload from scratch on each call. Sentinel-valued measurements are skipped,
     * while ids, issue fields, device fields and connection results are always put. Any exception,
     * for example JSONException from a NaN latitude, discards the partial object and returns null.
     */
    public JSONObject toJson() {
        try {
            JSONObject j = new JSONObject();
            // With Android's JSONObject, putting a null value removes the key, so null strings
            // such as an unset installationId simply do not appear in the output.
            j.put("installation_id", installationId);
            // The raw long is not sent; FormatUtils decides how it appears in the payload.
            j.put("timestamp", FormatUtils.formatTimestamp(timestamp));
            j.put("radio_tech", radioTech);
            if (subscriberMcc != null) {
                j.put("subscriber_mcc", subscriberMcc);
            }
            if (subscriberMnc != null) {
                j.put("subscriber_mnc", subscriberMnc);
            }
            if (networkMcc != null) {
                j.put("network_mcc", networkMcc);
            }
            if (networkMnc != null) {
                j.put("network_mnc", networkMnc);
            }
            if (cellMcc != null) {
                j.put("cell_mcc", cellMcc);
            }
            if (cellMnc != null) {
                j.put("cell_mnc", cellMnc);
            }
            // The sentinel is the type's maximum, so "less than MAX_VALUE" means "was set"; the
            // same test guards each int measurement below.
            if (cellId < Long.MAX_VALUE) {
                j.put("cell_id", cellId);
            }

            if (ipAddress != null) {
                j.put("ip_address", ipAddress);
            }
            if (areaCode < Integer.MAX_VALUE) {
                j.put("area_code", areaCode);
            }
            if (baseStationId < Integer.MAX_VALUE) {
                j.put("basestation_id", baseStationId);
            }
            if (sectorId < Integer.MAX_VALUE) {
                j.put("sector_id", sectorId);
            }
            // Location keys appear together or not at all. Latitude, longitude, tile and time are
            // unconditional once a fix exists, and the four optional parts use the -1 and
            // negative-infinity markers from setLocation.
            if (hasLocation) {
                j.put("latitude", latitude);
                j.put("longitude", longitude);
                j.put("tile_id", tileId);
                j.put("location_time", FormatUtils.formatLocationTime(locationTime));
                // With no altitude the stored negative infinity fails this test; an altitude of -1
                // or lower is also left out.
                if (altitude > -1) {
                    j.put("altitude", altitude);
                }
                if (altitudeAccuracy > -1) {
                    j.put("altitude_accuracy", altitudeAccuracy);
                }
                if (locationAccuracy > -1) {
                    j.put("location_accuracy", locationAccuracy);
                }
                if (locationSpeed > -1) {
                    j.put("location_speed", locationSpeed);
                }
            }
            if (rsrp < Integer.MAX_VALUE) {
                j.put("rsrp", rsrp);
            }
            if (rsrq < Integer.MAX_VALUE) {
                j.put("rsrq", rsrq);
            }
            if (rssnr < Integer.MAX_VALUE) {
                j.put("rssnr", rssnr);
            }
            if (cqi < Integer.MAX_VALUE) {
                j.put("cqi", cqi);
            }
            if (arfcn < Integer.MAX_VALUE) {
                j.put("arfcn", arfcn);
            }
            if (timingAdvance < Integer.MAX_VALUE) {
                j.put("timing_advance", timingAdvance);
            }
            if (carrierAggregation > -1) {
                j.put("carrier_aggregation", carrierAggregation == 1);
            }

            // Always written; a null issueType or issueDescription drops its key.
            j.put("issue_type", issueType);
            j.put("issue_criticality", issueCriticality);
            j.put("issue_description", issueDescription);

            if (nrRsrp < Integer.MAX_VALUE) {
                j.put("nr_rsrp", nrRsrp);
            }
            if (nrRsrq < Integer.MAX_VALUE) {
                j.put("nr_rsrq", nrRsrq);
            }
            if (nrSinr < Integer.MAX_VALUE) {
                j.put("nr_sinr", nrSinr);
            }
            if (nrCsiRsrp < Integer.MAX_VALUE) {
                // The JSON keys for the CSI values drop the "nr_" prefix that their field names
                // carry.
                j.put("csi_rsrp", nrCsiRsrp);
            }
            if (nrCsiRsrq < Integer.MAX_VALUE) {
                j.put("csi_rsrq", nrCsiRsrq);
            }
            if (nrCsiSinr < Integer.MAX_VALUE) {
                j.put("csi_sinr", nrCsiSinr);
            }
            if (nrState != null) {
                j.put("nr_state", nrState);
            }

            // Always attempted; while speedTestStatus is still null the key is absent.
            j.put("speed_test_status", speedTestStatus);
            if (dlBps > -1) {
                j.put("download_speed", dlBps);
            }
            if (dlTransferred > -1) {
                j.put("download_data_transferred", dlTransferred);
            }
            if (ulBps > -1) {
                j.put("upload_speed", ulBps);
            }
            if (ulTransferred > -1) {
                j.put("upload_data_transferred", ulTransferred);
            }
            if (ping > -1) {
                j.put("ping", ping);
            }
            j.put("device_vendor", deviceVendor);
            j.put("device_model", deviceModel);
            j.put("device_os_version", deviceOsVersion);
            j.put("application_version", applicationVersion);
            // No sentinel check here, so -1 values reach the receiver as -1.
            j.put("connection_phone", connectionPhone);
            j.put("connection_dns", connectionDns);
            j.put("connection_network", connectionNetwork);
            // connectionCustomNetwork is sent as "connection_network_1"; its address string is
            // carried in the Parcel but never in the JSON.
            j.put("connection_network_1", connectionCustomNetwork);
            j.put("connection_internet", connectionInternet);

            j.put("ticket_id", ticketId);

            return j;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Prints every field, sentinels included, so unset values show as MAX_VALUE or -1 rather
        // than being hidden as in toJson.
        return "Ticket{" +
                "installationId='" + installationId + '\'' +
                ", ticketId='" + ticketId + '\'' +
                ", timestamp=" + timestamp +
                ", radioTech='" + radioTech + '\'' +
                ", networkMnc='" + networkMnc + '\'' +
                ", networkMcc='" + networkMcc + '\'' +
                ", subscriberMnc='" + subscriberMnc + '\'' +
                ", subscriberMcc='" + subscriberMcc + '\'' +
                ", cellMnc='" + cellMnc + '\'' +
                ", cellMcc='" + cellMcc + '\'' +
                ", cellId=" + cellId +
                ", areaCode=" + areaCode +
                ", baseStationId=" + baseStationId +
                ", sectorId=" + sectorId +
                ", arfcn=" + arfcn +
                ", hasLocation=" + hasLocation +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", locationTime=" + locationTime +
                ", locationSpeed=" + locationSpeed +
                ", locationAccuracy=" + locationAccuracy +
                ", altitude=" + altitude +
                ", altitudeAccuracy=" + altitudeAccuracy +
                ", tileId=" + tileId +
                ", rsrp=" + rsrp +
                ", rsrq=" + rsrq +
                ", rssnr=" + rssnr +
                ", cqi=" + cqi +
                ", nrRsrp=" + nrRsrp +
                ", nrRsrq=" + nrRsrq +
                ", nrSinr=" + nrSinr +
                ", nrCsiRsrp=" + nrCsiRsrp +
                ", nrCsiRsrq=" + nrCsiRsrq +
                ", nrCsiSinr=" + nrCsiSinr +
                ", nrState='" + nrState + '\'' +
                ", carrierAggregation=" + carrierAggregation +
                ", timingAdvance=" + timingAdvance +
                ", dlBps=" + dlBps +
                ", dlTransferred=" + dlTransferred +
                ", ulBps=" + ulBps +
                ", ulTransferred=" + ulTransferred +
                ", ping=" + ping +
                ", ipAddress='" + ipAddress + '\'' +
                ", deviceVendor='" + deviceVendor + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceOsVersion='" + deviceOsVersion + '\'' +
                ", applicationVersion='" + applicationVersion + '\'' +
                ", issueType='" + issueType + '\'' +
                ", issueCriticality=" + issueCriticality +
                ", issueDescription='" + issueDescription + '\'' +
                ", speedTestStatus='" + speedTestStatus + '\'' +
                ", connectionPhone=" + connectionPhone +
                ", connectionDns=" + connectionDns +
                ", connectionNetwork=" + connectionNetwork +
                ", connectionCustomNetworkAddress=" + connectionCustomNetworkAddress + '\'' +
                ", connectionCustomNetwork=" + connectionCustomNetwork +
                ", connectionInternet=" + connectionInternet +
                ", sent=" + sent +
                '}';
    }

    /**
     * Returns null rather than throwing when toJson failed, so callers must check before sending.
     */
    public String toJsonString() {
        JSONObject js = toJson();
        return js != null ? js.toString() : null;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor field for field; see the note there.
        dest.writeString(installationId);
        dest.writeString(ticketId);
        dest.writeLong(timestamp);
        dest.writeInt(connectionPhone);
        dest.writeInt(connectionNetwork);
        dest.writeString(connectionCustomNetworkAddress);
        dest.writeInt(connectionCustomNetwork);
        dest.writeInt(connectionInternet);
        dest.writeInt(connectionDns);
        dest.writeString(radioTech);
        dest.writeString(networkMnc);
        dest.writeString(networkMcc);
        dest.writeString(subscriberMnc);
        dest.writeString(subscriberMcc);
        dest.writeString(cellMnc);
        dest.writeString(cellMcc);
        dest.writeLong(cellId);
        dest.writeInt(areaCode);
        dest.writeInt(baseStationId);
        dest.writeInt(sectorId);
        dest.writeInt(arfcn);
        // Parcel is written without writeBoolean here, so booleans travel as 1 or 0 and are
        // decoded by the constructor's comparisons.
        dest.writeInt(hasLocation ? 1 : 0);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(locationTime);
        dest.writeFloat(locationSpeed);
        dest.writeFloat(locationAccuracy);
        dest.writeDouble(altitude);
        dest.writeFloat(altitudeAccuracy);
        dest.writeLong(tileId);
        dest.writeInt(rsrp);
        dest.writeInt(rsrq);
        dest.writeInt(rssnr);
        dest.writeInt(cqi);
        dest.writeInt(nrRsrp);
        dest.writeInt(nrRsrq);
        dest.writeInt(nrSinr);
        dest.writeInt(nrCsiRsrp);
        dest.writeInt(nrCsiRsrq);
        dest.writeInt(nrCsiSinr);
        dest.writeString(nrState);
        dest.writeInt(carrierAggregation);
        dest.writeInt(timingAdvance);
        dest.writeDouble(dlBps);
        dest.writeLong(dlTransferred);
        dest.writeDouble(ulBps);
        dest.writeLong(ulTransferred);
        dest.writeDouble(ping);
        dest.writeString(ipAddress);
        dest.writeString(deviceVendor);
        dest.writeString(deviceModel);
        dest.writeString(deviceOsVersion);
        dest.writeString(applicationVersion);
        dest.writeString(issueType);
        dest.writeInt(issueCriticality);
        dest.writeString(issueDescription);
        dest.writeString(speedTestStatus);
        // The last value written must also be the last read, which is the constructor's "sent"
        // line.
        dest.writeInt(sent ? 1 : 0);

    }
}
