/*
 * Builds a custom notification that draws one bar per coverage type and shows an icon for the
 * current coverage of the data subscription. Each bar width is a fixed percentage of the screen
 * width less 68 dp, and buildNotification turns running totals of those widths into right paddings
 * for seven views. The constructor reads the latest SIM monitoring report once to choose the
 * initial currentCoverage. start and stop register and unregister one lazily created listener with
 * the cell monitor.
 */
package com.zalrobex.min.sdk;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.tallaren.superapp.R;
import app.notification.AdvancedCoverageState;

import java.util.Iterator;
import kotlin.Lazy;

public final class CoverageNotification extends NotificationController2 {
   public final Context context2;
   public final Lazy coverageLazy;
   /**
    * Lazy, so start and stop get the same listener object; unregister only matches the instance
    * that register received.
    */
   public final Lazy listenerLazy;
   /**
    * Read by buildNotification to pick the small icon. It must be non-null there, because a switch
    * on a null enum throws NullPointerException; the constructor always sets it.
    */
   public ReportContext currentCoverage;

   // Width of a coverage bar: a fixed percentage of the usable width per coverage type
   public static int coverageWidth(CoverageNotification notification, ReportContext coverage) {
      int width = notification.getUsableWidth();
      int percentage;
      // The seven listed shares add up to 100 percent, and the three unknown-like types get no
      // bar. The result truncates toward zero: with a usable width of 876, 4G gives 438 and 3G
      // gives 87.6, returned as 87.
      switch (coverage) {
         case COVERAGE_LIMITED:
            percentage = 1;
            break;
         case COVERAGE_OFF:
            percentage = 2;
            break;
         case COVERAGE_NULL:
            percentage = 3;
            break;
         case COVERAGE_2G:
            percentage = 9;
            break;
         case COVERAGE_3G:
            percentage = 10;
            break;
         case COVERAGE_4G:
            percentage = 50;
            break;
         case COVERAGE_5G:
            percentage = 25;
            break;
         case COVERAGE_UNKNOWN:
         case COVERAGE_SIM_UNAVAILABLE:
         case COVERAGE_OTHER:
            percentage = 0;
            break;
         default:
            // A constant not listed above logs an unexpected branch and gets no bar.
            Logger2.unexpectedBranch();
            return 0;
      }
      double share = percentage;
      int barWidth = (int) (width * share / 100);
      TelephonyUtils.ensureStringNotNullLazy(null, new CoverageLogMessage(width, share, barWidth, coverage));
      return barWidth;
   }

   public final int getUsableWidth() {
      // Subtracts 68 dp converted to pixels (densityDpi / 160 as a float, times 68) and clamps at
      // zero. For 1080 px at 480 dpi that is 1080 - 3 * 68 = 876.
      return (int) Math.max(0.0F, this.context2.getResources().getDisplayMetrics().widthPixels
            - (float) this.context2.getResources().getDisplayMetrics().densityDpi / 160 * 68.0F);
   }

   @Override
   public final Notification buildNotification() {
      int width = this.getUsableWidth();
      RemoteViews views = new RemoteViews(this.context2.getPackageName(), R.layout.notification_coverage_layout);
      int coverage5gWidth = coverageWidth(this, ReportContext.COVERAGE_5G);
      // Running totals from 5G outward, each adding the next bar's width: for a width of 876 they
      // are 219, 657, 744, 822, 830, 856 and 873.
      int coverage4gWidth = coverage5gWidth + coverageWidth(this, ReportContext.COVERAGE_4G);
      int coverage3gWidth = coverage4gWidth + coverageWidth(this, ReportContext.COVERAGE_3G);
      int coverage2gWidth = coverage3gWidth + coverageWidth(this, ReportContext.COVERAGE_2G);
      int coverageLimitedWidth = coverage2gWidth + coverageWidth(this, ReportContext.COVERAGE_LIMITED);
      int coverageNullWidth = coverageLimitedWidth + coverageWidth(this, ReportContext.COVERAGE_NULL);
      int coverageOffWidth = coverageNullWidth + coverageWidth(this, ReportContext.COVERAGE_OFF);
      // Right padding is the width left after each running total, for example 876 - 219 = 657 for
      // 5G. The off view still gets 3, because truncation leaves the final total just short of the
      // full width.
      views.setViewPadding(R.id.coverage5g, 0, 0, width - coverage5gWidth, 0);
      views.setViewPadding(R.id.coverage4g, 0, 0, width - coverage4gWidth, 0);
      views.setViewPadding(R.id.coverage3g, 0, 0, width - coverage3gWidth, 0);
      views.setViewPadding(R.id.coverage2g, 0, 0, width - coverage2gWidth, 0);
      views.setViewPadding(R.id.coverageLimited, 0, 0, width - coverageLimitedWidth, 0);
      views.setViewPadding(R.id.coverageNull, 0, 0, width - coverageNullWidth, 0);
      views.setViewPadding(R.id.coverageOff, 0, 0, width - coverageOffWidth, 0);
      Notification.Builder builder = new Notification.Builder(this.context2, "coverage_analytics").setStyle(new Notification.DecoratedCustomViewStyle()).setCustomContentView(views);
      int icon;
      switch (this.currentCoverage) {
         case COVERAGE_LIMITED:
            icon = R.drawable.sdk_coverage_limited;
            break;
         case COVERAGE_OFF:
            icon = R.drawable.sdk_coverage_off;
            break;
         case COVERAGE_NULL:
            icon = R.drawable.sdk_coverage_null;
            break;
         case COVERAGE_2G:
            icon = R.drawable.sdk_coverage_2g;
            break;
         case COVERAGE_3G:
            icon = R.drawable.sdk_coverage_3g;
            break;
         case COVERAGE_4G:
            icon = R.drawable.sdk_coverage_4g;
            break;
         case COVERAGE_5G:
            icon = R.drawable.sdk_coverage_5g;
            break;
         case COVERAGE_UNKNOWN:
         case COVERAGE_SIM_UNAVAILABLE:
         case COVERAGE_OTHER:
            icon = R.drawable.sdk_coverage_unknown;
            break;
         default:
            Logger2.unexpectedBranch();
            // An unlisted coverage constant produces no notification rather than a default icon.
            return null;
      }

      // Visibility -1 is Notification.VISIBILITY_SECRET, which hides the notification on a secure
      // lock screen.
      return builder.setSmallIcon(icon).setChannelId("coverage_analytics").setVisibility(-1).setCategory("service").setChannelId("coverage_analytics").build();
   }

   @Override
   public final void start() {
      ((CellMonitorBase) this.coverageLazy.getValue()).register((NamedCallback) this.listenerLazy.getValue());
   }

   @Override
   public final void stop() {
      ((CellMonitorBase) this.coverageLazy.getValue()).unregister((NamedCallback) this.listenerLazy.getValue());
   }

   public CoverageNotification(Context context2) {
      super(AdvancedCoverageState.INSTANCE);
      this.context2 = context2;
      this.coverageLazy = kotlin.LazyKt.lazy(new ManagerAccessor(SdkUtils4.getSharedStore(context2), 20));
      this.listenerLazy = kotlin.LazyKt.lazy(new DeferredLogSupplier(this, 14));
      ReportContext coverage;
      // Forces the monitor lazy during construction to seed currentCoverage. A null report, no
      // data subscription, or a null coverage on the match all leave it COVERAGE_UNKNOWN.
      SimMonitoringReport report = (SimMonitoringReport) ((CellMonitorBase) this.coverageLazy.getValue()).getLatestReport();
      if (report != null) {
         Iterator iterator = report.subscriptions.iterator();
         NetworkEventRepository found = null;
         while (iterator.hasNext()) {
            NetworkEventRepository candidate = (NetworkEventRepository) iterator.next();
            // Only the first subscription marked as the data subscription is used.
            if (candidate.getSimSubscription().isDataSubscription()) {
               found = candidate;
               break;
            }
         }

         if (found != null) {
            coverage = found.getCoverage();
            if (coverage == null)
               coverage = ReportContext.COVERAGE_UNKNOWN;
         } else
            coverage = ReportContext.COVERAGE_UNKNOWN;
      } else
         coverage = ReportContext.COVERAGE_UNKNOWN;

      this.currentCoverage = coverage;
   }
}
