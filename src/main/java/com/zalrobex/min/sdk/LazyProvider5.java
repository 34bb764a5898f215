/*
 * Returns a value chosen by kind each time it is invoked. Kind 0 gives a repository and kind 1
 * gives storage, both looked up from the source's context. Kinds 2 and 3 give a new ResultHandler
 * with argument 1 or 0, and any other kind gives one with argument 2.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class LazyProvider5 implements Function0 {
   public final int kind;
   public final AccountSyncManager source;

   public LazyProvider5(AccountSyncManager source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return TelephonyUtils.getCellRepository(this.source.context).getRepository();
      case 1:
         return SdkUtils4.getSharedStore(this.source.context).getStorage();
      case 2:
         return new ResultHandler(this.source, 1);
      case 3:
         return new ResultHandler(this.source, 0);
      default:
         return new ResultHandler(this.source, 2);
      }
   }
}
