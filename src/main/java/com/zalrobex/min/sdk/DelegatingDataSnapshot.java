package com.zalrobex.min.sdk;

import java.util.List;
import app.datetime.ZonedMoment;

/**
 * Forwards every call to the wrapped settings except getDate. getDate returns the date given at
 * construction, not the delegate's.
 */
public final class DelegatingDataSnapshot implements NetworkScanSettings {
   public final NetworkScanSettings delegate;
   public final ZonedMoment date;

   public DelegatingDataSnapshot(ZonedMoment date, NetworkScanSettings wrapped) {
      this.delegate = wrapped;
      this.date = date;
   }

   @Override
   public final ZonedMoment getDate() {
      return this.date;
   }

   @Override
   public final int getCount()
   {
        return delegate.getCount();
   }

   @Override
   public final boolean isActive()
   {
        return delegate.isActive();
   }

   @Override
   public final List getItems()
   {
        return delegate.getItems();
   }

   @Override
   public final boolean isEnabled()
   {
        return delegate.isEnabled();
   }

   @Override
   public final boolean isAvailable()
   {
        return delegate.isAvailable();
   }

   @Override
   public final int getLimit()
   {
        return delegate.getLimit();
   }

   @Override
   public final List getSecondaryItems()
   {
        return delegate.getSecondaryItems();
   }

   @Override
   public final List getExtraItems()
   {
        return delegate.getExtraItems();
   }
}
