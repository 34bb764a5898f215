/*
 * Wraps an EventConditionController as a one-argument function whose mode is chosen by constructor
 * argument order, and invoke always returns Unit.INSTANCE.
 */
package com.zalrobex.min.sdk;

import events.SdkEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function1 {
   public final int mode;
   public final EventConditionController controller;
   public final Function1 callback;

   public ActionCallback(EventConditionController controller, Function1 callback) {
      this.mode = 1;
      this.controller = controller;
      this.callback = callback;
   }

   public ActionCallback(Function1 callback, EventConditionController controller) {
      this.mode = 0;
      this.callback = callback;
      this.controller = controller;
   }

   @Override
   public Object invoke(Object value) {
      switch(this.mode) {
      // In mode 0 a null event throws NullPointerException here, before the controller's state and
      // data source are read into the context that the callback evaluates.
      case 0: {
         ((SdkEvent)value).getClass();
         EventConditionController owner = this.controller;
         DelegatedSdkContext sdkContext = new DelegatedSdkContext(owner.getState(), owner.dataSource.read(false));
         owner.onResult((ConditionResult)this.callback.invoke(sdkContext));
         break;
      }
      default: {
         Boolean result = (Boolean)value;
         result.getClass();
         // checking is cleared before the callback runs, so the callback already sees the
         // controller as not checking.
         this.controller.checking = false;
         this.callback.invoke(result);
         break;
      }
      }

      return Unit.INSTANCE;
   }
}
