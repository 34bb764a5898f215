/*
 * Event naming a page type, either the home tab or the category tab, with an id. Both fields can
 * be changed after construction.
 */
package com.tallaren.superapp.broadcast.event;

public class PageEvent extends MessageEvent {
   private PageType type;
   private String id;

   public enum PageType {
      TAB_HOME, TAB_CATEGORY;
   }

   /**
    * The id defaults to an empty string rather than null.
    */
   public PageEvent(PageType type) {
      this.type = type;
      this.id = "";
   }

   public PageEvent(String id, PageType type) {
      this.id = id;
      this.type = type;
   }

   public String getId() {
      return id;
   }

   public PageType getType() {
      return type;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setType(PageType type) {
      this.type = type;
   }
}
