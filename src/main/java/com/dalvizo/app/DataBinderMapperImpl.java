/*
 * Turns an inflated layout root into its typed binding object and answers name lookups for the
 * data binding library. A layout resource ID is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a local number from 1 to 23. That number picks a switch case, which checks the root view's
 * tag and constructs the matching BindingImpl class. getLayoutId goes the other way, from a tag
 * string to a resource ID, and convertBrIdToString turns a BR number into its property name. Those
 * two name tables live in nested holder classes built on first use, while the layout lookup is
 * filled when this class is initialized.
 */
package com.dalvizo.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvizo.app.databinding.ActivityBankCardEditBindingImpl;
import com.dalvizo.app.databinding.ActivityForgetPwdBindingImpl;
import com.dalvizo.app.databinding.ActivityLoginBindingImpl;
import com.dalvizo.app.databinding.ActivityPickingRemarkBindingImpl;
import com.dalvizo.app.databinding.ActivityWithdrawApplyBindingImpl;
import com.dalvizo.app.databinding.ViewBankCardItemBindingImpl;
import com.dalvizo.app.databinding.ViewInspectingPhotoItemBindingImpl;
import com.dalvizo.app.databinding.ViewLeftItemBindingImpl;
import com.dalvizo.app.databinding.ViewOrderAssignedItemBindingImpl;
import com.dalvizo.app.databinding.ViewOrderDetailBasicItemBindingImpl;
import com.dalvizo.app.databinding.ViewOrderDetailPicContentBindingImpl;
import com.dalvizo.app.databinding.ViewOrderDetailPicHeaderBindingImpl;
import com.dalvizo.app.databinding.ViewOrderDetailSignatureBindingImpl;
import com.dalvizo.app.databinding.ViewOrderDetailTestResultBindingImpl;
import com.dalvizo.app.databinding.ViewOrderDetailTestStationBindingImpl;
import com.dalvizo.app.databinding.ViewOrderFinishedItemBindingImpl;
import com.dalvizo.app.databinding.ViewOrderPickingPhotoItem2BindingImpl;
import com.dalvizo.app.databinding.ViewOrderPickingPhotoItem3BindingImpl;
import com.dalvizo.app.databinding.ViewOrderPickingPhotoItem4BindingImpl;
import com.dalvizo.app.databinding.ViewOrderPickingPhotoItemBindingImpl;
import com.dalvizo.app.databinding.ViewOrderProcessingItemBindingImpl;
import com.dalvizo.app.databinding.ViewTestStationItemBindingImpl;
import com.dalvizo.app.databinding.ViewWithdrawItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three structures must stay in step for the same 23 layouts: INTERNAL_LAYOUT_ID_LOOKUP, the
 * switch in getDataBinder and InnerLayoutIdLookup. A layout left out of the first two yields a
 * null binding, and one left out of the last makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers used only as switch labels. They start at 1 because a missing key in
   * INTERNAL_LAYOUT_ID_LOOKUP reads as 0, so each must stay positive and distinct.
   */
  private static final int LAYOUT_ACTIVITYBANKCARDEDIT = 1;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYPICKINGREMARK = 4;

  private static final int LAYOUT_ACTIVITYWITHDRAWAPPLY = 5;

  private static final int LAYOUT_VIEWBANKCARDITEM = 6;

  private static final int LAYOUT_VIEWINSPECTINGPHOTOITEM = 7;

  private static final int LAYOUT_VIEWLEFTITEM = 8;

  private static final int LAYOUT_VIEWORDERASSIGNEDITEM = 9;

  private static final int LAYOUT_VIEWORDERDETAILBASICITEM = 10;

  private static final int LAYOUT_VIEWORDERDETAILPICCONTENT = 11;

  private static final int LAYOUT_VIEWORDERDETAILPICHEADER = 12;

  private static final int LAYOUT_VIEWORDERDETAILSIGNATURE = 13;

  private static final int LAYOUT_VIEWORDERDETAILTESTRESULT = 14;

  private static final int LAYOUT_VIEWORDERDETAILTESTSTATION = 15;

  private static final int LAYOUT_VIEWORDERFINISHEDITEM = 16;

  private static final int LAYOUT_VIEWORDERPICKINGPHOTOITEM = 17;

  private static final int LAYOUT_VIEWORDERPICKINGPHOTOITEM2 = 18;

  private static final int LAYOUT_VIEWORDERPICKINGPHOTOITEM3 = 19;

  private static final int LAYOUT_VIEWORDERPICKINGPHOTOITEM4 = 20;

  private static final int LAYOUT_VIEWORDERPROCESSINGITEM = 21;

  private static final int LAYOUT_VIEWTESTSTATIONITEM = 22;

  private static final int LAYOUT_VIEWWITHDRAWITEM = 23;

  /**
   * Maps R.layout resource IDs to the local numbers above. It is sized for its 23 entries, and any
   * layout ID not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each resource ID is paired with the constant whose switch case builds that layout's binding,
    // so a new layout needs an entry here, a constant and a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card_edit, LAYOUT_ACTIVITYBANKCARDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picking_remark, LAYOUT_ACTIVITYPICKINGREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_apply, LAYOUT_ACTIVITYWITHDRAWAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bank_card_item, LAYOUT_VIEWBANKCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_inspecting_photo_item, LAYOUT_VIEWINSPECTINGPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_left_item, LAYOUT_VIEWLEFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_assigned_item, LAYOUT_VIEWORDERASSIGNEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_basic_item, LAYOUT_VIEWORDERDETAILBASICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_pic_content, LAYOUT_VIEWORDERDETAILPICCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_pic_header, LAYOUT_VIEWORDERDETAILPICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_signature, LAYOUT_VIEWORDERDETAILSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_test_result, LAYOUT_VIEWORDERDETAILTESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_test_station, LAYOUT_VIEWORDERDETAILTESTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_finished_item, LAYOUT_VIEWORDERFINISHEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_picking_photo_item, LAYOUT_VIEWORDERPICKINGPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_picking_photo_item2, LAYOUT_VIEWORDERPICKINGPHOTOITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_picking_photo_item3, LAYOUT_VIEWORDERPICKINGPHOTOITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_picking_photo_item4, LAYOUT_VIEWORDERPICKINGPHOTOITEM4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_processing_item, LAYOUT_VIEWORDERPROCESSINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_test_station_item, LAYOUT_VIEWTESTSTATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_withdraw_item, LAYOUT_VIEWWITHDRAWITEM);
  }

  /**
   * Builds the binding for a single-root layout. Unknown layout IDs return null without touching
   * the view. Known ones require the root view's tag to equal that layout's expected string
   * exactly, or an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login yields 3 (LAYOUT_ACTIVITYLOGIN), while a layout ID not
    // in the table yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper, and a missing tag fails
      // with a RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup can produce, 1 to 23, has its own case, so the switch needs no
      // default.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBANKCARDEDIT: {
          // The comparison is exact string equality called on the literal. A view tagged
          // "layout/activity_bank_card_edit_0" builds ActivityBankCardEditBindingImpl, and any
          // other value, including a non-String tag, reaches the throw below.
          if ("layout/activity_bank_card_edit_0".equals(tag)) {
            return new ActivityBankCardEditBindingImpl(component, view);
          }
          // The message carries the received tag, so a root whose tag belongs to another layout
          // can be traced.
          throw new IllegalArgumentException("The tag for activity_bank_card_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKINGREMARK: {
          if ("layout/activity_picking_remark_0".equals(tag)) {
            return new ActivityPickingRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picking_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAPPLY: {
          if ("layout/activity_withdraw_apply_0".equals(tag)) {
            return new ActivityWithdrawApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBANKCARDITEM: {
          if ("layout/view_bank_card_item_0".equals(tag)) {
            return new ViewBankCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bank_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINSPECTINGPHOTOITEM: {
          if ("layout/view_inspecting_photo_item_0".equals(tag)) {
            return new ViewInspectingPhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_inspecting_photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEFTITEM: {
          if ("layout/view_left_item_0".equals(tag)) {
            return new ViewLeftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_left_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERASSIGNEDITEM: {
          if ("layout/view_order_assigned_item_0".equals(tag)) {
            return new ViewOrderAssignedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_assigned_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILBASICITEM: {
          if ("layout/view_order_detail_basic_item_0".equals(tag)) {
            return new ViewOrderDetailBasicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_basic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILPICCONTENT: {
          if ("layout/view_order_detail_pic_content_0".equals(tag)) {
            return new ViewOrderDetailPicContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_pic_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILPICHEADER: {
          if ("layout/view_order_detail_pic_header_0".equals(tag)) {
            return new ViewOrderDetailPicHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_pic_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILSIGNATURE: {
          if ("layout/view_order_detail_signature_0".equals(tag)) {
            return new ViewOrderDetailSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILTESTRESULT: {
          if ("layout/view_order_detail_test_result_0".equals(tag)) {
            return new ViewOrderDetailTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_test_result is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILTESTSTATION: {
          if ("layout/view_order_detail_test_station_0".equals(tag)) {
            return new ViewOrderDetailTestStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_test_station is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERFINISHEDITEM: {
          if ("layout/view_order_finished_item_0".equals(tag)) {
            return new ViewOrderFinishedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_finished_item is invalid. Received: " + tag);
        }
        // The four picking-photo layouts are distinct resources with separate tags and binding
        // classes, so each one needs its own constant, lookup entry and case.
        case  LAYOUT_VIEWORDERPICKINGPHOTOITEM: {
          if ("layout/view_order_picking_photo_item_0".equals(tag)) {
            return new ViewOrderPickingPhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_picking_photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERPICKINGPHOTOITEM2: {
          if ("layout/view_order_picking_photo_item2_0".equals(tag)) {
            return new ViewOrderPickingPhotoItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_picking_photo_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERPICKINGPHOTOITEM3: {
          if ("layout/view_order_picking_photo_item3_0".equals(tag)) {
            return new ViewOrderPickingPhotoItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_picking_photo_item3 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERPICKINGPHOTOITEM4: {
          if ("layout/view_order_picking_photo_item4_0".equals(tag)) {
            return new ViewOrderPickingPhotoItem4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_picking_photo_item4 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERPROCESSINGITEM: {
          if ("layout/view_order_processing_item_0".equals(tag)) {
            return new ViewOrderProcessingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_processing_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTESTSTATIONITEM: {
          if ("layout/view_test_station_item_0".equals(tag)) {
            return new ViewTestStationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_test_station_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWITHDRAWITEM: {
          if ("layout/view_withdraw_item_0".equals(tag)) {
            return new ViewWithdrawItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_withdraw_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null, and a known layout whose first view
   * lacks a tag throws. Every other path returns null, so none of these layouts is built from
   * several root views here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is turned away before the layout lookup, with null rather than an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the remaining roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known ones whose first root carries a tag.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout resource ID through InnerLayoutIdLookup. It
   * returns 0 for a null tag or one not in the table; for example, "layout/view_withdraw_item_0"
   * gives R.layout.view_withdraw_item.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that holder class and fills
    // its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR number; for example, 7 gives "login". Numbers outside 0 to
   * 19 give null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding the base-adapters library's mapper, so the data binding
   * library can consult that mapper as well as this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR number-to-name table. As a nested class, its static block runs only when
   * sKeys is first read, which here happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // These numbers and names match the BR constants one for one, so any change to BR has to be
      // mirrored here.
      sKeys.put(0, "_all");
      sKeys.put(1, "bankCard");
      sKeys.put(2, "bankCardDTO");
      sKeys.put(3, "callback");
      sKeys.put(4, "cardShow");
      sKeys.put(5, "forgetPwd");
      sKeys.put(6, "item");
      sKeys.put(7, "login");
      sKeys.put(8, "order");
      sKeys.put(9, "orderDTO");
      sKeys.put(10, "picHeader");
      sKeys.put(11, "picType");
      sKeys.put(12, "pictureDTO");
      sKeys.put(13, "pictureData");
      sKeys.put(14, "picturePath");
      sKeys.put(15, "remarkDTO");
      sKeys.put(16, "show");
      sKeys.put(17, "stationDTO");
      sKeys.put(18, "testResult");
      sKeys.put(19, "withdrawDTO");
    }
  }

  /**
   * Holder for the tag-to-layout-ID table, filled on the first read of sKeys from getLayoutId and
   * sized for its 23 entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // The keys are the same tag strings that getDataBinder compares against, so each key here
      // must stay identical to the string in the matching case.
      sKeys.put("layout/activity_bank_card_edit_0", R.layout.activity_bank_card_edit);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_picking_remark_0", R.layout.activity_picking_remark);
      sKeys.put("layout/activity_withdraw_apply_0", R.layout.activity_withdraw_apply);
      sKeys.put("layout/view_bank_card_item_0", R.layout.view_bank_card_item);
      sKeys.put("layout/view_inspecting_photo_item_0", R.layout.view_inspecting_photo_item);
      sKeys.put("layout/view_left_item_0", R.layout.view_left_item);
      sKeys.put("layout/view_order_assigned_item_0", R.layout.view_order_assigned_item);
      sKeys.put("layout/view_order_detail_basic_item_0", R.layout.view_order_detail_basic_item);
      sKeys.put("layout/view_order_detail_pic_content_0", R.layout.view_order_detail_pic_content);
      sKeys.put("layout/view_order_detail_pic_header_0", R.layout.view_order_detail_pic_header);
      sKeys.put("layout/view_order_detail_signature_0", R.layout.view_order_detail_signature);
      sKeys.put("layout/view_order_detail_test_result_0", R.layout.view_order_detail_test_result);
      sKeys.put("layout/view_order_detail_test_station_0", R.layout.view_order_detail_test_station);
      sKeys.put("layout/view_order_finished_item_0", R.layout.view_order_finished_item);
      sKeys.put("layout/view_order_picking_photo_item_0", R.layout.view_order_picking_photo_item);
      sKeys.put("layout/view_order_picking_photo_item2_0", R.layout.view_order_picking_photo_item2);
      sKeys.put("layout/view_order_picking_photo_item3_0", R.layout.view_order_picking_photo_item3);
      sKeys.put("layout/view_order_picking_photo_item4_0", R.layout.view_order_picking_photo_item4);
      sKeys.put("layout/view_order_processing_item_0", R.layout.view_order_processing_item);
      sKeys.put("layout/view_test_station_item_0", R.layout.view_test_station_item);
      sKeys.put("layout/view_withdraw_item_0", R.layout.view_withdraw_item);
    }
  }
}
