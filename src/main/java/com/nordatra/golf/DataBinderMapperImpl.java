/*
 * Maps layout resource ids to the generated binding classes for this module's data-bound layouts,
 * and answers the reverse lookups the data binding runtime asks for. getDataBinder turns a
 * resource id into a small local index, checks the root view's tag against the one string expected
 * for that layout, and builds the matching binding. getLayoutId goes from such a tag back to the
 * resource id, and convertBrIdToString goes from a BR variable id to its name. The layout table
 * and the tag table list the same 17 layouts and must be kept in step, as must the BR names and
 * BR. The base adapters library's mapper is reported as a dependency.
 */
package com.nordatra.golf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordatra.golf.databinding.ActivityPurchaseHistoryBindingImpl;
import com.nordatra.golf.databinding.DialogScoreUploadFinishLayout1BindingImpl;
import com.nordatra.golf.databinding.DialogScoreUploadFinishLayout2BindingImpl;
import com.nordatra.golf.databinding.DialogScoreUploadLayout3BindingImpl;
import com.nordatra.golf.databinding.FgDialogUploadScoreFinishBindingImpl;
import com.nordatra.golf.databinding.FriendHistoryItemBindingImpl;
import com.nordatra.golf.databinding.FriendItemBindingImpl;
import com.nordatra.golf.databinding.FriendListItemBindingImpl;
import com.nordatra.golf.databinding.HistoryFriendListItemBindingImpl;
import com.nordatra.golf.databinding.ItemEmptyBindingImpl;
import com.nordatra.golf.databinding.ItemLoadingMoreBindingImpl;
import com.nordatra.golf.databinding.ItemPurchaseHistoryBindingImpl;
import com.nordatra.golf.databinding.ItemUploadScoreCardBindingImpl;
import com.nordatra.golf.databinding.ProfileEditRoundInfoItemBindingImpl;
import com.nordatra.golf.databinding.ProfilePreviewActBindingImpl;
import com.nordatra.golf.databinding.ProfileRoundInfoItemBindingImpl;
import com.nordatra.golf.databinding.TitleDialogUploadScoreFinishBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 17. 0 is left out because SparseIntArray.get returns 0 for a key
   * it does not hold, so 0 means the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYPURCHASEHISTORY = 1;

  private static final int LAYOUT_DIALOGSCOREUPLOADFINISHLAYOUT1 = 2;

  private static final int LAYOUT_DIALOGSCOREUPLOADFINISHLAYOUT2 = 3;

  private static final int LAYOUT_DIALOGSCOREUPLOADLAYOUT3 = 4;

  private static final int LAYOUT_FGDIALOGUPLOADSCOREFINISH = 5;

  private static final int LAYOUT_FRIENDHISTORYITEM = 6;

  private static final int LAYOUT_FRIENDITEM = 7;

  private static final int LAYOUT_FRIENDLISTITEM = 8;

  private static final int LAYOUT_HISTORYFRIENDLISTITEM = 9;

  private static final int LAYOUT_ITEMEMPTY = 10;

  private static final int LAYOUT_ITEMLOADINGMORE = 11;

  private static final int LAYOUT_ITEMPURCHASEHISTORY = 12;

  private static final int LAYOUT_ITEMUPLOADSCORECARD = 13;

  private static final int LAYOUT_PROFILEEDITROUNDINFOITEM = 14;

  private static final int LAYOUT_PROFILEPREVIEWACT = 15;

  private static final int LAYOUT_PROFILEROUNDINFOITEM = 16;

  private static final int LAYOUT_TITLEDIALOGUPLOADSCOREFINISH = 17;

  /**
   * Resource id to local index, sized for its 17 entries so it never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each resource id is paired with its local index. A layout missing from this table is never
    // bound by this class, even if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_history, LAYOUT_ACTIVITYPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score_upload_finish_layout_1, LAYOUT_DIALOGSCOREUPLOADFINISHLAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score_upload_finish_layout_2, LAYOUT_DIALOGSCOREUPLOADFINISHLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score_upload_layout_3, LAYOUT_DIALOGSCOREUPLOADLAYOUT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_dialog_upload_score_finish, LAYOUT_FGDIALOGUPLOADSCOREFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_history_item, LAYOUT_FRIENDHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_item, LAYOUT_FRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_list_item, LAYOUT_FRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_friend_list_item, LAYOUT_HISTORYFRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_more, LAYOUT_ITEMLOADINGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_history, LAYOUT_ITEMPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_score_card, LAYOUT_ITEMUPLOADSCORECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_round_info_item, LAYOUT_PROFILEEDITROUNDINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_preview_act, LAYOUT_PROFILEPREVIEWACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_round_info_item, LAYOUT_PROFILEROUNDINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_dialog_upload_score_finish, LAYOUT_TITLEDIALOGUPLOADSCOREFINISH);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.item_empty gives index 10, the
   * tag must be exactly "layout/item_empty_0", and an ItemEmptyBindingImpl is returned. Any other
   * tag throws IllegalArgumentException naming the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the app-wide resource id into this class's index from 1 to 17, so the switch runs
    // over small constant labels.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id that is not in the table gives 0, which skips the whole block and ends in the null
    // return below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag is an error here, not an unknown layout, because the layout id has
      // already matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag for its own layout, so a view from a different layout
      // passed with this id fails instead of getting the wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPURCHASEHISTORY: {
          // Only the exact string matches. Calling equals on the literal also gives false for a
          // tag that is not a String, which then throws.
          if ("layout/activity_purchase_history_0".equals(tag)) {
            return new ActivityPurchaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCOREUPLOADFINISHLAYOUT1: {
          if ("layout/dialog_score_upload_finish_layout_1_0".equals(tag)) {
            return new DialogScoreUploadFinishLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score_upload_finish_layout_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCOREUPLOADFINISHLAYOUT2: {
          if ("layout/dialog_score_upload_finish_layout_2_0".equals(tag)) {
            return new DialogScoreUploadFinishLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score_upload_finish_layout_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCOREUPLOADLAYOUT3: {
          if ("layout/dialog_score_upload_layout_3_0".equals(tag)) {
            return new DialogScoreUploadLayout3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score_upload_layout_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGDIALOGUPLOADSCOREFINISH: {
          if ("layout/fg_dialog_upload_score_finish_0".equals(tag)) {
            return new FgDialogUploadScoreFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_dialog_upload_score_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDHISTORYITEM: {
          if ("layout/friend_history_item_0".equals(tag)) {
            return new FriendHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for friend_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDITEM: {
          if ("layout/friend_item_0".equals(tag)) {
            return new FriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for friend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDLISTITEM: {
          if ("layout/friend_list_item_0".equals(tag)) {
            return new FriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYFRIENDLISTITEM: {
          if ("layout/history_friend_list_item_0".equals(tag)) {
            return new HistoryFriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTY: {
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADINGMORE: {
          if ("layout/item_loading_more_0".equals(tag)) {
            return new ItemLoadingMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEHISTORY: {
          if ("layout/item_purchase_history_0".equals(tag)) {
            return new ItemPurchaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADSCORECARD: {
          if ("layout/item_upload_score_card_0".equals(tag)) {
            return new ItemUploadScoreCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_score_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEEDITROUNDINFOITEM: {
          if ("layout/profile_edit_round_info_item_0".equals(tag)) {
            return new ProfileEditRoundInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edit_round_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEPREVIEWACT: {
          if ("layout/profile_preview_act_0".equals(tag)) {
            return new ProfilePreviewActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_preview_act is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEROUNDINFOITEM: {
          if ("layout/profile_round_info_item_0".equals(tag)) {
            return new ProfileRoundInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_round_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEDIALOGUPLOADSCOREFINISH: {
          if ("layout/title_dialog_upload_score_finish_0".equals(tag)) {
            return new TitleDialogUploadScoreFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_dialog_upload_score_finish is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup table, since every index from 1 to 17 has a
    // case that returns or throws.
    return null;
  }

  /**
   * Variant for an array of root views. Null or empty input returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a known id with a tagged first view falls through to null. A
      // missing tag on views[0] throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above. A null tag, or one not in the table, gives 0; otherwise it
   * gives the layout's resource id, for example "layout/friend_item_0" gives R.layout.friend_item.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a BR id: 1 gives "viewModel", 0 gives "_all", and any other id gives null
   * from SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding the base adapters library's mapper so its
   * bindings are looked up alongside these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds BR id and name pairs in a nested class, so the table is built only on first use. The
   * values must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag to resource id. Each key is the exact tag getDataBinder accepts for that layout, so adding
   * a layout means updating this map, the id table and the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_purchase_history_0", R.layout.activity_purchase_history);
      sKeys.put("layout/dialog_score_upload_finish_layout_1_0", R.layout.dialog_score_upload_finish_layout_1);
      sKeys.put("layout/dialog_score_upload_finish_layout_2_0", R.layout.dialog_score_upload_finish_layout_2);
      sKeys.put("layout/dialog_score_upload_layout_3_0", R.layout.dialog_score_upload_layout_3);
      sKeys.put("layout/fg_dialog_upload_score_finish_0", R.layout.fg_dialog_upload_score_finish);
      sKeys.put("layout/friend_history_item_0", R.layout.friend_history_item);
      sKeys.put("layout/friend_item_0", R.layout.friend_item);
      sKeys.put("layout/friend_list_item_0", R.layout.friend_list_item);
      sKeys.put("layout/history_friend_list_item_0", R.layout.history_friend_list_item);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      sKeys.put("layout/item_loading_more_0", R.layout.item_loading_more);
      sKeys.put("layout/item_purchase_history_0", R.layout.item_purchase_history);
      sKeys.put("layout/item_upload_score_card_0", R.layout.item_upload_score_card);
      sKeys.put("layout/profile_edit_round_info_item_0", R.layout.profile_edit_round_info_item);
      sKeys.put("layout/profile_preview_act_0", R.layout.profile_preview_act);
      sKeys.put("layout/profile_round_info_item_0", R.layout.profile_round_info_item);
      sKeys.put("layout/title_dialog_upload_score_finish_0", R.layout.title_dialog_upload_score_finish);
    }
  }
}
