/*
 * Maps layout resource ids and view tags to data-binding classes for five layouts. getDataBinder
 * first turns the resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks that the root view's tag is the expected "layout/<name>_0" string and builds the
 * matching binding. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString maps binding-variable ids to names. collectDependencies lists the library
 * mappers consulted for layouts not mapped here. All tables are static and filled once, when their
 * class loads.
 */
package com.tallaren.superapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaren.superapp.databinding.ActivityCreateCameraStatusBindingImpl;
import com.tallaren.superapp.databinding.FragmentCallHistoryDetailBindingImpl;
import com.tallaren.superapp.databinding.FragmentCameraCaptureBindingImpl;
import com.tallaren.superapp.databinding.OttChatTabStoriesStoryItemBindingImpl;
import com.tallaren.superapp.databinding.OttCurrentUserStoryItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYCREATECAMERASTATUS = 1;

  private static final int LAYOUT_FRAGMENTCALLHISTORYDETAIL = 2;

  private static final int LAYOUT_FRAGMENTCAMERACAPTURE = 3;

  private static final int LAYOUT_OTTCHATTABSTORIESSTORYITEM = 4;

  private static final int LAYOUT_OTTCURRENTUSERSTORYITEM = 5;

  /**
   * Maps each of the five layout resource ids to its local constant; the capacity matches that
   * count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallaren.superapp.AppResources.layout.activity_create_camera_status, LAYOUT_ACTIVITYCREATECAMERASTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallaren.superapp.AppResources.layout.fragment_call_history_detail, LAYOUT_FRAGMENTCALLHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallaren.superapp.AppResources.layout.fragment_camera_capture, LAYOUT_FRAGMENTCAMERACAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallaren.superapp.AppResources.layout.ott_chat_tab_stories_story_item, LAYOUT_OTTCHATTABSTORIESSTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallaren.superapp.AppResources.layout.ott_current_user_story_item, LAYOUT_OTTCURRENTUSERSTORYITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table yields 0, so the method falls through to return null and
    // another mapper can try.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the inflated layout variant; a missing tag throws instead of
      // guessing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATECAMERASTATUS: {
          // Only the variant ending in _0 is accepted; any other tag for this layout throws
          // IllegalArgumentException quoting the received value.
          if ("layout/activity_create_camera_status_0".equals(tag)) {
            return new ActivityCreateCameraStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_camera_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLHISTORYDETAIL: {
          if ("layout/fragment_call_history_detail_0".equals(tag)) {
            return new FragmentCallHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERACAPTURE: {
          if ("layout/fragment_camera_capture_0".equals(tag)) {
            return new FragmentCameraCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTCHATTABSTORIESSTORYITEM: {
          if ("layout/ott_chat_tab_stories_story_item_0".equals(tag)) {
            return new OttChatTabStoriesStoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ott_chat_tab_stories_story_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTCURRENTUSERSTORYITEM: {
          if ("layout/ott_current_user_story_item_0".equals(tag)) {
            return new OttCurrentUserStoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ott_current_user_story_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here binds from several root views, so the switch has no cases and even a known,
      // tagged layout ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag, so callers can treat 0 as not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when the key exists; an absent tag maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The framework consults these library mappers for layouts this class does not handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its table is built only on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0, "_all", is the only name this table knows.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the tags checked in getDataBinder: each "_0" tag maps back to its layout resource
   * id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_create_camera_status_0", com.tallaren.superapp.AppResources.layout.activity_create_camera_status);
      sKeys.put("layout/fragment_call_history_detail_0", com.tallaren.superapp.AppResources.layout.fragment_call_history_detail);
      sKeys.put("layout/fragment_camera_capture_0", com.tallaren.superapp.AppResources.layout.fragment_camera_capture);
      sKeys.put("layout/ott_chat_tab_stories_story_item_0", com.tallaren.superapp.AppResources.layout.ott_chat_tab_stories_story_item);
      sKeys.put("layout/ott_current_user_story_item_0", com.tallaren.superapp.AppResources.layout.ott_current_user_story_item);
    }
  }
}
