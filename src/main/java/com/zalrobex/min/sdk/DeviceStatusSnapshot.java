/*
 * Immutable snapshot of device state taken at construction. The constructor reads a ZonedMoment
 * and SystemClock.elapsedRealtime() back to back, then stores the passed states unchanged. Each
 * ScanSnapshot2 getter returns one stored value, and the pairing follows the code, not the names:
 * isConnected reads the screen state, isRoaming the power-saver state, isScreenOn the app-host
 * flag, and getCellInfo the battery info. toString renders all of it as a multi-line text.
 */
package com.zalrobex.min.sdk;

import android.os.SystemClock;

import app.datetime.ZonedMoment;

public final class DeviceStatusSnapshot implements ScanSnapshot2 {
   public final long startRealtime;
   public final ToggleState powerSaver;
   public final OptimizationState dataSaver;
   public final ZonedMoment startDate;
   public final boolean appHostActive;
   public final MemoryStats batteryInfo;
   public final OnOffState screen;
   public final TimeWindow deviceInfo;
   public final CpuInfo cellInfo;

   public DeviceStatusSnapshot(ToggleState powerSaver, OnOffState screen, boolean appHostActive, OptimizationState dataSaver, CpuInfo cellInfo, MemoryStats batteryInfo, TimeWindow deviceInfo) {
      super();
      ZonedMoment startDate = new ZonedMoment(true);
      // Read right after startDate so the two clocks refer to nearly the same instant, which the
      // subtraction in toString depends on.
      long startRealtime = SystemClock.elapsedRealtime();
      this.powerSaver = powerSaver;
      this.screen = screen;
      this.appHostActive = appHostActive;
      this.dataSaver = dataSaver;
      this.cellInfo = cellInfo;
      this.batteryInfo = batteryInfo;
      this.deviceInfo = deviceInfo;
      this.startDate = startDate;
      this.startRealtime = startRealtime;
   }

   @Override
   public boolean isConnected() {
      return this.screen.isActive();
   }

   @Override
   public boolean isRoaming() {
      return this.powerSaver.isActive();
   }

   @Override
   public boolean isScreenOn() {
      return this.appHostActive;
   }

   @Override
   public PingStatsSummary getCpuInfo() {
      return this.cellInfo;
   }

   @Override
   public TimeWindow getSimInfo() {
      return this.deviceInfo;
   }

   @Override
   public OptimizationState getNetworkType() {
      return this.dataSaver;
   }

   @Override
   public SnapshotSource getCellInfo() {
      return this.batteryInfo;
   }

   @Override
   public ZonedMoment getLocation() {
      return this.startDate;
   }

   @Override
   public long getTimeMillis() {
      // Returns the elapsedRealtime reading taken at construction, not the wall-clock value held
      // in startDate.
      return this.startRealtime;
   }

   @Override
   public String toString() {
      // The Start line prints startDate.millis minus startRealtime, e.g. 5,000,000 minus 200,000
      // gives 4,800,000. The three enum states print by name(), and the three nested objects print
      // through their own toString, one per line.
      StringBuilder builder = (new StringBuilder()).append("DeviceStatus:\n").append("Start: ").append(new ZonedMoment((Long)(this.startDate.millis - this.startRealtime), (String)null, 2)).append("\n").append("ScreenState: ").append(this.screen.name()).append(", ").append("PowerSaverMode: ").append(this.powerSaver.name()).append(", ").append("DataSaverMode: ").append(this.dataSaver.name()).append(", ").append("AppHostActive: ").append(this.appHostActive).append("\n").append(this.batteryInfo).append("\n").append(this.deviceInfo).append("\n");
      return builder.append(this.cellInfo).toString();
   }
}
