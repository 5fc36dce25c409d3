/*
 * Maps Android layout resources to ViewDataBinding objects for the data binding runtime. Given a
 * layout id and an inflated root view, it returns the matching binding; given a root tag string,
 * it returns the layout id. A lookup runs in two steps: layoutToInternalId turns a resource id
 * into a dense internal id from 1 to 124, then nested switches check the view's tag against that
 * layout's "layout/<name>_0" string before building the binding. Internal ids 1 to 100 are built
 * inline in getDataBinder, and 101 to 124 are handed to createItemBinding. The nested lookup
 * classes hold the reverse tag-to-layout map and the binding-variable names.
 */
package melneren.driver.mobileapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.AddressBinding;
import app.binding2.AddressSearchBinding2;
import app.binding2.AdminContactDialogBinding;
import app.binding2.AroundDriverItemBinding;
import app.binding2.HeaderBinding2;
import app.binding2.BoilerplateDialogBinding;
import app.binding2.BoilerplateItemBinding3;
import app.binding2.BoilerplateItemBindingImpl;
import app.binding2.BoilerplateRegistrationBinding;
import app.binding2.BoilerplateSettingBindingImpl;
import app.binding2.CardDescriptionBinding;
import app.binding2.CashReceiptBinding2;
import app.binding2.ChatRoomBinding;
import app.binding2.CheckBoxBinding2;
import app.binding2.CompanyListDialogBinding2;
import app.binding2.OptionItemBinding2;
import app.binding2.ConfigMenuBinding;
import app.binding2.ItemDetailBinding;
import app.binding2.ConfigOrderScreenBindingImpl;
import app.binding2.SeekBarBinding2;
import app.binding2.OptionBinding;
import app.binding2.ConfirmDialogBinding;
import app.binding2.ConfirmDialogBinding2;
import app.binding2.ConfirmDialogBinding3;
import app.binding2.ConfirmDialogBinding4;
import app.binding2.ContainerBinding;
import app.binding2.ContractActivityBinding;
import app.binding2.CopyDialogBindingImpl;
import app.binding2.ToastBinding;
import app.binding2.DailyStatisticsBinding;
import app.binding2.DailyStatisticsBinding3;
import app.binding2.DailyStatisticsItemBinding2;
import app.binding2.DatePickerDialogBinding;
import app.binding2.DialogSettingBinding;
import app.binding2.OrderInfoBinding2;
import app.binding2.DownloadProgressBinding;
import app.binding2.DrawerMenuBinding;
import app.binding2.DriverInfoBinding2;
import app.binding2.DriverInfoBinding3;
import app.binding2.DriverOrderItemBindingImpl;
import app.binding2.BottomSheetBinding2;
import app.binding2.FragmentContainerAltBinding;
import app.binding2.FragmentContainerBinding;
import app.binding2.FragmentContainerBinding2;
import app.binding2.FragmentContainerBindingImpl;
import app.binding2.FragmentHostBinding2;
import app.binding2.GuideBinding2;
import app.binding2.GuideBinding3;
import app.binding2.GuideImageBindingImpl;
import app.binding2.ImageListItemBinding;
import app.binding2.IncomeTaxReferencesBinding;
import app.binding2.LoadingBindingImpl;
import app.binding2.LogoBinding;
import app.binding2.LogoBinding2;
import app.binding2.MainActivityBinding;
import app.binding2.MainNavBinding;
import app.binding2.HomeOrderListBinding;
import app.binding2.MapBinding;
import app.binding2.MapBottomSheetBindingImpl;
import app.binding2.MapScreenBinding;
import app.binding2.MessageBoxBinding;
import app.binding2.MessageDialogBinding;
import app.binding2.MessageItemBinding;
import app.binding2.MessageItemBinding2;
import app.binding2.OrderDetailBindingImpl;
import app.binding2.NavHostBinding;
import app.binding2.NoticeItemBindingImpl;
import app.binding2.NoticeListBinding;
import app.binding2.NotificationDialogBinding;
import app.binding2.NotificationMethodItemBinding;
import app.binding2.OrderBoilerplateBinding;
import app.binding2.OrderDetailBindingImpl2;
import app.binding2.OrderDetailFragmentBinding;
import app.binding2.OrderNumberBinding;
import app.binding2.PartnerListBindingImpl;
import app.binding2.PaymentDetailBinding;
import app.binding2.PaymentDialogBinding;
import app.binding2.PaymentGuideDialogBindingImpl;
import app.binding2.PaymentMethodBinding;
import app.binding2.PaymentReceiptDialogBinding;
import app.binding2.DescriptionDialogBinding;
import app.binding2.PhoneAuthBinding;
import app.binding2.PhotoChooserBinding;
import app.binding2.PhotoChooserBinding2;
import app.binding2.PhotoItemBinding;
import app.binding2.ProfileItemBinding;
import app.binding2.PhotoPickBinding;
import app.binding2.PhotoTypeBindingImpl;
import app.binding2.PointImageBinding;
import app.binding2.BelraRioHistoryBinding;
import app.binding2.PointHistoryItemBinding;
import app.binding2.ImagePreviewBinding;
import app.binding2.ReceiptDialogBindingImpl;
import app.binding2.ReceiptBinding;
import app.binding2.OrderInfoBinding;
import app.binding2.RecyclerListBinding;
import app.binding2.RequestAmountDialogBinding;
import app.binding2.ResultDialogBinding;
import app.binding2.OrderItemBinding;
import app.binding2.SendMessageBindingImpl;
import app.binding2.SendMessageDialogBinding;
import app.binding2.SettingsBinding;
import app.binding2.SingleTextBinding;
import app.binding2.DontShowAgainDialogBindingImpl;
import app.binding2.SoundConfigBinding;
import app.binding2.TargetChoiceDialogBinding;
import app.binding2.TargetItemBinding;
import app.binding2.TermsBinding;
import app.binding2.TermsDialogBinding;
import app.binding2.TextDataBinding;
import app.binding2.TextSizeSettingBinding;
import app.binding2.TextViewBinding;
import app.binding2.TitleBodyBinding;
import app.binding2.UnpaidMoneyHistoryBindingImpl;
import app.binding2.CyraTiaItemBinding;
import app.binding2.VideoPlayerBinding;
import app.binding2.OrdersBinding;
import app.binding2.WebApprovalBinding;
import app.binding2.WebViewBinding2;
import app.binding2.WithdrawBindingImpl;
import app.binding2.WithdrawHistoryBinding2;
import app.binding2.WithdrawHistoryBindingImpl;
import app.binding2.WithdrawRequestDialogBinding2;
import app.binding2.YearPickerDialogBinding;

import util.LayoutIdRegistrar;

import herodv.melneren.driver.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own, because every lookup reads the static tables. Any number
 * of instances therefore answer identically, and the class needs only its implicit no-argument
 * constructor. The overridden methods are the DataBinderMapper entry points. createItemBinding is
 * an extra public static helper that builds the bindings for the highest internal ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an internal id from 1 to 124. SparseIntArray.get returns 0 for a
   * key that was never put, which is why no layout is given internal id 0. getDataBinder treats 0
   * as "not one of these layouts" and returns null. Internal ids must stay contiguous, and each
   * one needs a matching case in getDataBinder or createItemBinding. Otherwise a listed layout
   * would pass the lookup and still fall through to a null result.
   */
  public static final SparseIntArray layoutToInternalId;
  static {
    // The capacity of 124 matches the number of put calls below, one per layout. SparseIntArray
    // keeps its keys sorted and finds them by binary search. The order of the put calls therefore
    // does not affect lookup, since the value passed, not the position, is the internal id.
    layoutToInternalId = new SparseIntArray(124);
    // Ids 1 through 50 form group 0: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0. All of these layouts
    // are built in the first inner switch of getDataBinder.
    layoutToInternalId.put(R.layout.activity_auth, 1);
    layoutToInternalId.put(R.layout.activity_boilerplate_setting, 2);
    layoutToInternalId.put(R.layout.activity_chat_screen, 3);
    layoutToInternalId.put(R.layout.activity_config, 4);
    layoutToInternalId.put(R.layout.activity_contract, 5);
    layoutToInternalId.put(R.layout.activity_daily_statistics, 6);
    layoutToInternalId.put(R.layout.activity_driver_info, 7);
    layoutToInternalId.put(R.layout.activity_guide, 8);
    layoutToInternalId.put(R.layout.activity_income_tax_return_references, 9);
    layoutToInternalId.put(R.layout.activity_login, 10);
    // Worked trace: a root view inflated from activity_main with the tag "layout/activity_main_0"
    // finds 11 here. It falls in group (11 - 1) / 50 = 0 and gets a MainActivityBinding from the
    // first inner switch of getDataBinder.
    layoutToInternalId.put(R.layout.activity_main, 11);
    layoutToInternalId.put(R.layout.activity_message_box, 12);
    layoutToInternalId.put(R.layout.activity_multi_assign, 13);
    layoutToInternalId.put(R.layout.activity_notice_list, 14);
    layoutToInternalId.put(R.layout.activity_order_detail, 15);
    layoutToInternalId.put(R.layout.activity_partners, 16);
    layoutToInternalId.put(R.layout.activity_past_order_history, 17);
    layoutToInternalId.put(R.layout.activity_payment, 18);
    layoutToInternalId.put(R.layout.activity_photo, 19);
    layoutToInternalId.put(R.layout.activity_point_movement_history, 20);
    layoutToInternalId.put(R.layout.activity_recommendation_video, 21);
    layoutToInternalId.put(R.layout.activity_safety_and_health, 22);
    layoutToInternalId.put(R.layout.activity_splash, 23);
    layoutToInternalId.put(R.layout.activity_term, 24);
    layoutToInternalId.put(R.layout.activity_unpaid_money_history, 25);
    layoutToInternalId.put(R.layout.activity_usage, 26);
    layoutToInternalId.put(R.layout.activity_watched_around_driver, 27);
    layoutToInternalId.put(R.layout.activity_web_view, 28);
    layoutToInternalId.put(R.layout.activity_withdraw, 29);
    layoutToInternalId.put(R.layout.activity_withdraw_history, 30);
    layoutToInternalId.put(R.layout.alert_warning, 31);
    layoutToInternalId.put(R.layout.chat_image_list_item, 32);
    layoutToInternalId.put(R.layout.dialog_admin_contact_list, 33);
    layoutToInternalId.put(R.layout.dialog_arv_address_change, 34);
    layoutToInternalId.put(R.layout.dialog_boilerplate_choise, 35);
    layoutToInternalId.put(R.layout.dialog_boilerplate_registration, 36);
    layoutToInternalId.put(R.layout.dialog_common, 37);
    layoutToInternalId.put(R.layout.dialog_common_alert, 38);
    layoutToInternalId.put(R.layout.dialog_copy_content, 39);
    layoutToInternalId.put(R.layout.dialog_date_picker, 40);
    layoutToInternalId.put(R.layout.dialog_delivery_guide, 41);
    layoutToInternalId.put(R.layout.dialog_home_empty_touch_warning, 42);
    layoutToInternalId.put(R.layout.dialog_loading, 43);
    layoutToInternalId.put(R.layout.dialog_login_choose_company_list, 44);
    layoutToInternalId.put(R.layout.dialog_login_terms_list, 45);
    layoutToInternalId.put(R.layout.dialog_message_target_choice, 46);
    layoutToInternalId.put(R.layout.dialog_multi_assign_result, 47);
    layoutToInternalId.put(R.layout.dialog_notification, 48);
    layoutToInternalId.put(R.layout.dialog_order_done_confirm, 49);
    layoutToInternalId.put(R.layout.dialog_order_setting, 50);
    // Id 51 starts group 1: (51 - 1) / 50 = 1. Ids 51 through 100 are built in the second inner
    // switch of getDataBinder; id 100 still gives 99 / 50 = 1.
    layoutToInternalId.put(R.layout.dialog_payment_info_change, 51);
    layoutToInternalId.put(R.layout.dialog_receipt_list, 52);
    layoutToInternalId.put(R.layout.dialog_send_message, 53);
    layoutToInternalId.put(R.layout.dialog_send_money_to_shop, 54);
    layoutToInternalId.put(R.layout.dialog_send_msg, 55);
    layoutToInternalId.put(R.layout.dialog_send_receipt, 56);
    layoutToInternalId.put(R.layout.dialog_state_cancel, 57);
    layoutToInternalId.put(R.layout.dialog_update, 58);
    layoutToInternalId.put(R.layout.dialog_use_old_request_info_warning, 59);
    layoutToInternalId.put(R.layout.dialog_withdraw_request, 60);
    layoutToInternalId.put(R.layout.dialog_year_picker, 61);
    layoutToInternalId.put(R.layout.drawer_menu_header, 62);
    layoutToInternalId.put(R.layout.fragment_config_menu, 63);
    layoutToInternalId.put(R.layout.fragment_config_order_screen, 64);
    layoutToInternalId.put(R.layout.fragment_config_order_sound_list, 65);
    layoutToInternalId.put(R.layout.fragment_config_sound, 66);
    layoutToInternalId.put(R.layout.fragment_config_text_size, 67);
    layoutToInternalId.put(R.layout.fragment_driver_info, 68);
    layoutToInternalId.put(R.layout.fragment_guide, 69);
    layoutToInternalId.put(R.layout.fragment_inavi_drivers_map, 70);
    layoutToInternalId.put(R.layout.fragment_inavi_map, 71);
    layoutToInternalId.put(R.layout.fragment_insurance_term, 72);
    layoutToInternalId.put(R.layout.fragment_multi_assign, 73);
    layoutToInternalId.put(R.layout.fragment_naver_drivers_map, 74);
    layoutToInternalId.put(R.layout.fragment_naver_map, 75);
    layoutToInternalId.put(R.layout.fragment_naver_multi_assign, 76);
    layoutToInternalId.put(R.layout.fragment_order_detail_map, 77);
    layoutToInternalId.put(R.layout.fragment_photo_item, 78);
    layoutToInternalId.put(R.layout.fragment_photo_list, 79);
    layoutToInternalId.put(R.layout.fragment_photo_save, 80);
    layoutToInternalId.put(R.layout.fragment_photo_viewer, 81);
    layoutToInternalId.put(R.layout.item_around_drivers, 82);
    layoutToInternalId.put(R.layout.item_component_admin_contract_list, 83);
    layoutToInternalId.put(R.layout.item_component_binding_order_list, 84);
    layoutToInternalId.put(R.layout.item_component_boilerplate_choice_list, 85);
    layoutToInternalId.put(R.layout.item_component_boilerplate_list, 86);
    layoutToInternalId.put(R.layout.item_component_bundle, 87);
    layoutToInternalId.put(R.layout.item_component_company_list, 88);
    layoutToInternalId.put(R.layout.item_component_config_notification_method_item, 89);
    layoutToInternalId.put(R.layout.item_component_daily_statistics_complete_order_statistics, 90);
    layoutToInternalId.put(R.layout.item_component_dialog_order_setting_call_list, 91);
    layoutToInternalId.put(R.layout.item_component_dialog_text, 92);
    layoutToInternalId.put(R.layout.item_component_message_box_list, 93);
    layoutToInternalId.put(R.layout.item_component_message_list_type_receive, 94);
    layoutToInternalId.put(R.layout.item_component_message_list_type_send, 95);
    layoutToInternalId.put(R.layout.item_component_message_target, 96);
    layoutToInternalId.put(R.layout.item_component_notice_list, 97);
    layoutToInternalId.put(R.layout.item_component_partner_list, 98);
    layoutToInternalId.put(R.layout.item_component_past_order_history, 99);
    layoutToInternalId.put(R.layout.item_component_payment_processed, 100);
    // Id 101 starts group 2: (101 - 1) / 50 = 2. From here on, every layout is built by
    // createItemBinding, so a layout added to this table also needs a case there, not in the
    // inline switches.
    layoutToInternalId.put(R.layout.item_component_photo_add, 101);
    layoutToInternalId.put(R.layout.item_component_photo_list, 102);
    layoutToInternalId.put(R.layout.item_component_photo_pager, 103);
    layoutToInternalId.put(R.layout.item_component_point_movement_history, 104);
    layoutToInternalId.put(R.layout.item_component_receipt, 105);
    layoutToInternalId.put(R.layout.item_component_unpaid_money_history, 106);
    layoutToInternalId.put(R.layout.item_component_view_pager, 107);
    layoutToInternalId.put(R.layout.item_component_withdraw_history, 108);
    layoutToInternalId.put(R.layout.item_done_orders, 109);
    layoutToInternalId.put(R.layout.item_driver_orders, 110);
    layoutToInternalId.put(R.layout.item_multi_assign_order, 111);
    layoutToInternalId.put(R.layout.item_receipt_orders, 112);
    layoutToInternalId.put(R.layout.item_running_orders, 113);
    layoutToInternalId.put(R.layout.layout_base_header, 114);
    layoutToInternalId.put(R.layout.layout_config_choice_button, 115);
    layoutToInternalId.put(R.layout.layout_config_menu_item, 116);
    layoutToInternalId.put(R.layout.layout_config_seekbar, 117);
    layoutToInternalId.put(R.layout.layout_config_switch_button, 118);
    layoutToInternalId.put(R.layout.layout_custom_toast, 119);
    layoutToInternalId.put(R.layout.layout_force_assign_notification, 120);
    layoutToInternalId.put(R.layout.layout_main_screen, 121);
    layoutToInternalId.put(R.layout.permission_dialog_layout, 122);
    // Group 2 holds ids 101 to 124, which is 24 layouts. Ids up to 150 would still give (150 - 1)
    // / 50 = 2 and land in createItemBinding. Id 151 would give 3, a group the outer switch in
    // getDataBinder has no case for, so such a layout would always produce null.
    layoutToInternalId.put(R.layout.preview_image_item, 123);
    // snackbar_melneren is internal id 124, the last entry. (124 - 1) / 50 = 2, so it is built in
    // createItemBinding and not in getDataBinder's inline switches.
    layoutToInternalId.put(R.layout.snackbar_melneren, 124);
  }

  // Handles internal ids 101..124 (the third group of 50).
  public static ViewDataBinding createItemBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // Unlike getDataBinder, this method is public and static and does not check the tag for null
    // itself. A null tag fails every equals test and reaches the IllegalArgumentException, whose
    // message then ends in "Received: null". An internalId outside 101 to 124 matches no case and
    // returns null, and so does a raw resource layout id passed by mistake.
    switch(internalId) {
      case 101: {
        // The tag must equal this exact string, including the "layout/" prefix and the "_0"
        // suffix. The literal is the receiver of equals, so a tag of any other type, such as an
        // Integer, simply compares false instead of throwing ClassCastException.
        if ("layout/item_component_photo_add_0".equals(tag)) {
          return new PhotoChooserBinding(component, view);
        }
        // A view whose tag names another layout, or the same layout with another suffix such as
        // "_1", ends here instead of being bound to the wrong class. The message carries the
        // received tag so the mismatch can be seen.
        throw new IllegalArgumentException(("The tag for item_component_photo_add is invalid. Received: " + tag));
      }
      case 102: {
        if ("layout/item_component_photo_list_0".equals(tag)) {
          return new PhotoItemBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_component_photo_list is invalid. Received: " + tag));
      }
      case 103: {
        if ("layout/item_component_photo_pager_0".equals(tag)) {
          // Each case either returns or throws, so no break is needed between cases and no
          // layout's check can fall through into the next one.
          return new ProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_component_photo_pager is invalid. Received: " + tag));
      }
      case 104: {
        if ("layout/item_component_point_movement_history_0".equals(tag)) {
          return new PointHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_component_point_movement_history is invalid. Received: " + tag));
      }
      case 105: {
        if ("layout/item_component_receipt_0".equals(tag)) {
          return new ReceiptBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_component_receipt is invalid. Received: " + tag));
      }
      case 106: {
        if ("layout/item_component_unpaid_money_history_0".equals(tag)) {
          return new CyraTiaItemBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_component_unpaid_money_history is invalid. Received: " + tag));
      }
      case 107: {
        if ("layout/item_component_view_pager_0".equals(tag)) {
          return new OrdersBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_component_view_pager is invalid. Received: " + tag));
      }
      case 108: {
        if ("layout/item_component_withdraw_history_0".equals(tag)) {
          return new WithdrawHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_component_withdraw_history is invalid. Received: " + tag));
      }
      case 109: {
        if ("layout/item_done_orders_0".equals(tag)) {
          // Internal id 109, for item_done_orders, gives (109 - 1) / 50 = 2, which is why this
          // binding is built here rather than in the inline switches of getDataBinder.
          return new OrderInfoBinding2(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_done_orders is invalid. Received: " + tag));
      }
      case 110: {
        if ("layout/item_driver_orders_0".equals(tag)) {
          return new DriverOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_driver_orders is invalid. Received: " + tag));
      }
      case 111: {
        if ("layout/item_multi_assign_order_0".equals(tag)) {
          return new OrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_multi_assign_order is invalid. Received: " + tag));
      }
      case 112: {
        if ("layout/item_receipt_orders_0".equals(tag)) {
          return new OrderInfoBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_receipt_orders is invalid. Received: " + tag));
      }
      case 113: {
        if ("layout/item_running_orders_0".equals(tag)) {
          return new OrderItemBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for item_running_orders is invalid. Received: " + tag));
      }
      case 114: {
        if ("layout/layout_base_header_0".equals(tag)) {
          return new HeaderBinding2(component, view);
        }
        throw new IllegalArgumentException(("The tag for layout_base_header is invalid. Received: " + tag));
      }
      case 115: {
        if ("layout/layout_config_choice_button_0".equals(tag)) {
          return new OptionItemBinding2(component, view);
        }
        throw new IllegalArgumentException(("The tag for layout_config_choice_button is invalid. Received: " + tag));
      }
      case 116: {
        if ("layout/layout_config_menu_item_0".equals(tag)) {
          return new ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for layout_config_menu_item is invalid. Received: " + tag));
      }
      case 117: {
        if ("layout/layout_config_seekbar_0".equals(tag)) {
          return new SeekBarBinding2(component, view);
        }
        throw new IllegalArgumentException(("The tag for layout_config_seekbar is invalid. Received: " + tag));
      }
      case 118: {
        if ("layout/layout_config_switch_button_0".equals(tag)) {
          return new OptionBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for layout_config_switch_button is invalid. Received: " + tag));
      }
      case 119: {
        if ("layout/layout_custom_toast_0".equals(tag)) {
          return new ToastBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for layout_custom_toast is invalid. Received: " + tag));
      }
      case 120: {
        if ("layout/layout_force_assign_notification_0".equals(tag)) {
          return new BottomSheetBinding2(component, view);
        }
        throw new IllegalArgumentException(("The tag for layout_force_assign_notification is invalid. Received: " + tag));
      }
      case 121: {
        if ("layout/layout_main_screen_0".equals(tag)) {
          return new HomeOrderListBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for layout_main_screen is invalid. Received: " + tag));
      }
      case 122: {
        if ("layout/permission_dialog_layout_0".equals(tag)) {
          return new DescriptionDialogBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for permission_dialog_layout is invalid. Received: " + tag));
      }
      case 123: {
        if ("layout/preview_image_item_0".equals(tag)) {
          return new ImagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException(("The tag for preview_image_item is invalid. Received: " + tag));
      }
      // This is the last case. An id of 125 or more reaches no case and ends at the null return
      // below, even though ids up to 150 still compute to group 2 in getDataBinder.
      case 124: {
        if ("layout/snackbar_melneren_0".equals(tag)) {
          return new DontShowAgainDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException(("The tag for snackbar_melneren is invalid. Received: " + tag));
      }
    }
    // Reached only when internalId is not between 101 and 124. getDataBinder calls this method
    // only for group 2, and the table assigns group 2 only the ids 101 to 124, so on that path
    // this null is not returned.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's base-adapters mapper is listed as the one dependency. The data binding runtime
    // reads this list to bring in further mappers, while this class itself covers only the 124
    // layouts in its own tables.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 from SparseIntArray.get. The if below is then skipped and the
    // method returns null without reading the view at all, so the null-tag error is raised only
    // for layouts this mapper knows.
    int localizedLayoutId = layoutToInternalId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and reused by every string comparison below.
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to any layout string. This check runs before
      // the group switch, so no individual case has to handle null.
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, while a wrong tag raises
        // IllegalArgumentException, which is a subclass of RuntimeException. A caller catching
        // RuntimeException therefore sees both failures.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in groups of 50.
      int category = (localizedLayoutId - 1) / 50;
      // Worked example: internal id 43 gives (43 - 1) / 50 = 0, the first inner switch. Id 64
      // gives 63 / 50 = 1, the second, and id 117 gives 116 / 50 = 2, which is handed to
      // createItemBinding. Subtracting 1 first keeps id 50 in group 0 and id 100 in group 1.
      // Without it, 50 / 50 = 1 would send id 50 into a switch with no case for it, and the method
      // would return null.
      switch(category) {
        case 0: {
          // Group 0 switches on the internal id itself, not the group, so each case label is the
          // number assigned in layoutToInternalId.
          switch(localizedLayoutId) {
            case 1: {
              // The comparison is exact and case-sensitive. A view whose layoutId is found in the
              // table but whose tag belongs to a different layout fails here, so the binding class
              // is always the one for the tag actually on the view.
              if ("layout/activity_auth_0".equals(tag)) {
                // A new binding is built on every call from the given component and root view. The
                // mapper keeps no reference to it and holds no per-call state.
                return new PhoneAuthBinding(component, view);
              }
              // The layout name in the message is the one chosen by layoutId, and the received tag
              // shows what the view actually carries. Together they show which side of the pairing
              // is off.
              throw new IllegalArgumentException(("The tag for activity_auth is invalid. Received: " + tag));
            }
            case 2: {
              if ("layout/activity_boilerplate_setting_0".equals(tag)) {
                return new BoilerplateSettingBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_boilerplate_setting is invalid. Received: " + tag));
            }
            case 3: {
              if ("layout/activity_chat_screen_0".equals(tag)) {
                return new ChatRoomBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_chat_screen is invalid. Received: " + tag));
            }
            case 4: {
              if ("layout/activity_config_0".equals(tag)) {
                return new NavHostBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_config is invalid. Received: " + tag));
            }
            case 5: {
              if ("layout/activity_contract_0".equals(tag)) {
                return new ContractActivityBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_contract is invalid. Received: " + tag));
            }
            case 6: {
              if ("layout/activity_daily_statistics_0".equals(tag)) {
                return new DailyStatisticsBinding3(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_daily_statistics is invalid. Received: " + tag));
            }
            case 7: {
              if ("layout/activity_driver_info_0".equals(tag)) {
                return new MainNavBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_driver_info is invalid. Received: " + tag));
            }
            case 8: {
              if ("layout/activity_guide_0".equals(tag)) {
                return new GuideBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_guide is invalid. Received: " + tag));
            }
            case 9: {
              if ("layout/activity_income_tax_return_references_0".equals(tag)) {
                return new IncomeTaxReferencesBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_income_tax_return_references is invalid. Received: " + tag));
            }
            case 10: {
              if ("layout/activity_login_0".equals(tag)) {
                return new LogoBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_login is invalid. Received: " + tag));
            }
            case 11: {
              if ("layout/activity_main_0".equals(tag)) {
                return new MainActivityBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_main is invalid. Received: " + tag));
            }
            case 12: {
              if ("layout/activity_message_box_0".equals(tag)) {
                return new MessageBoxBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_message_box is invalid. Received: " + tag));
            }
            case 13: {
              if ("layout/activity_multi_assign_0".equals(tag)) {
                return new MapScreenBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_multi_assign is invalid. Received: " + tag));
            }
            case 14: {
              if ("layout/activity_notice_list_0".equals(tag)) {
                return new NoticeListBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_notice_list is invalid. Received: " + tag));
            }
            case 15: {
              if ("layout/activity_order_detail_0".equals(tag)) {
                return new OrderDetailFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_order_detail is invalid. Received: " + tag));
            }
            case 16: {
              if ("layout/activity_partners_0".equals(tag)) {
                return new PartnerListBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_partners is invalid. Received: " + tag));
            }
            case 17: {
              if ("layout/activity_past_order_history_0".equals(tag)) {
                return new DailyStatisticsBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_past_order_history is invalid. Received: " + tag));
            }
            case 18: {
              if ("layout/activity_payment_0".equals(tag)) {
                return new PaymentMethodBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_payment is invalid. Received: " + tag));
            }
            case 19: {
              if ("layout/activity_photo_0".equals(tag)) {
                return new PhotoChooserBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_photo is invalid. Received: " + tag));
            }
            case 20: {
              if ("layout/activity_point_movement_history_0".equals(tag)) {
                return new BelraRioHistoryBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_point_movement_history is invalid. Received: " + tag));
            }
            case 21: {
              if ("layout/activity_recommendation_video_0".equals(tag)) {
                return new VideoPlayerBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_recommendation_video is invalid. Received: " + tag));
            }
            case 22: {
              if ("layout/activity_safety_and_health_0".equals(tag)) {
                return new DriverInfoBinding3(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_safety_and_health is invalid. Received: " + tag));
            }
            case 23: {
              if ("layout/activity_splash_0".equals(tag)) {
                return new LogoBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_splash is invalid. Received: " + tag));
            }
            case 24: {
              if ("layout/activity_term_0".equals(tag)) {
                return new TermsBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_term is invalid. Received: " + tag));
            }
            case 25: {
              if ("layout/activity_unpaid_money_history_0".equals(tag)) {
                return new UnpaidMoneyHistoryBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_unpaid_money_history is invalid. Received: " + tag));
            }
            case 26: {
              if ("layout/activity_usage_0".equals(tag)) {
                return new GuideBinding3(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_usage is invalid. Received: " + tag));
            }
            case 27: {
              if ("layout/activity_watched_around_driver_0".equals(tag)) {
                return new MapBottomSheetBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_watched_around_driver is invalid. Received: " + tag));
            }
            case 28: {
              if ("layout/activity_web_view_0".equals(tag)) {
                return new WebViewBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_web_view is invalid. Received: " + tag));
            }
            case 29: {
              if ("layout/activity_withdraw_0".equals(tag)) {
                return new WithdrawBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_withdraw is invalid. Received: " + tag));
            }
            case 30: {
              if ("layout/activity_withdraw_history_0".equals(tag)) {
                return new WithdrawHistoryBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for activity_withdraw_history is invalid. Received: " + tag));
            }
            case 31: {
              if ("layout/alert_warning_0".equals(tag)) {
                return new MessageDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for alert_warning is invalid. Received: " + tag));
            }
            case 32: {
              if ("layout/chat_image_list_item_0".equals(tag)) {
                return new ImageListItemBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for chat_image_list_item is invalid. Received: " + tag));
            }
            case 33: {
              if ("layout/dialog_admin_contact_list_0".equals(tag)) {
                return new AdminContactDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_admin_contact_list is invalid. Received: " + tag));
            }
            case 34: {
              if ("layout/dialog_arv_address_change_0".equals(tag)) {
                return new AddressSearchBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_arv_address_change is invalid. Received: " + tag));
            }
            case 35: {
              if ("layout/dialog_boilerplate_choise_0".equals(tag)) {
                return new BoilerplateDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_boilerplate_choise is invalid. Received: " + tag));
            }
            case 36: {
              if ("layout/dialog_boilerplate_registration_0".equals(tag)) {
                return new BoilerplateRegistrationBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_boilerplate_registration is invalid. Received: " + tag));
            }
            case 37: {
              if ("layout/dialog_common_0".equals(tag)) {
                return new ConfirmDialogBinding4(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_common is invalid. Received: " + tag));
            }
            case 38: {
              if ("layout/dialog_common_alert_0".equals(tag)) {
                return new ConfirmDialogBinding3(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_common_alert is invalid. Received: " + tag));
            }
            case 39: {
              if ("layout/dialog_copy_content_0".equals(tag)) {
                return new CopyDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_copy_content is invalid. Received: " + tag));
            }
            case 40: {
              if ("layout/dialog_date_picker_0".equals(tag)) {
                return new DatePickerDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_date_picker is invalid. Received: " + tag));
            }
            case 41: {
              if ("layout/dialog_delivery_guide_0".equals(tag)) {
                return new PaymentGuideDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_delivery_guide is invalid. Received: " + tag));
            }
            case 42: {
              if ("layout/dialog_home_empty_touch_warning_0".equals(tag)) {
                return new TitleBodyBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_home_empty_touch_warning is invalid. Received: " + tag));
            }
            case 43: {
              if ("layout/dialog_loading_0".equals(tag)) {
                return new LoadingBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_loading is invalid. Received: " + tag));
            }
            case 44: {
              if ("layout/dialog_login_choose_company_list_0".equals(tag)) {
                return new CompanyListDialogBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_login_choose_company_list is invalid. Received: " + tag));
            }
            case 45: {
              if ("layout/dialog_login_terms_list_0".equals(tag)) {
                return new TermsDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_login_terms_list is invalid. Received: " + tag));
            }
            case 46: {
              if ("layout/dialog_message_target_choice_0".equals(tag)) {
                return new TargetChoiceDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_message_target_choice is invalid. Received: " + tag));
            }
            case 47: {
              if ("layout/dialog_multi_assign_result_0".equals(tag)) {
                return new ResultDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_multi_assign_result is invalid. Received: " + tag));
            }
            case 48: {
              if ("layout/dialog_notification_0".equals(tag)) {
                return new NotificationDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_notification is invalid. Received: " + tag));
            }
            case 49: {
              if ("layout/dialog_order_done_confirm_0".equals(tag)) {
                return new ConfirmDialogBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_order_done_confirm is invalid. Received: " + tag));
            }
            // Id 50 is the last in group 0 because (50 - 1) / 50 = 0. The next layout in the
            // table, dialog_payment_info_change, is id 51 and is handled in the second inner
            // switch.
            case 50: {
              if ("layout/dialog_order_setting_0".equals(tag)) {
                return new DialogSettingBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_order_setting is invalid. Received: " + tag));
            }
          }
          // Every id from 1 to 50 has a case above that returns or throws. This break only leaves
          // the outer case and leads to the final null return.
          break;
        }
        case 1: {
          // Group 1 switches on ids 51 through 100, from (51 - 1) / 50 = 1 up to (100 - 1) / 50 =
          // 1. Its case labels follow the same order as the put calls.
          switch(localizedLayoutId) {
            case 51: {
              // First case of group 1, internal id 51. The layouts in this switch run from
              // dialog_payment_info_change to item_component_payment_processed, matching the
              // table.
              if ("layout/dialog_payment_info_change_0".equals(tag)) {
                return new PaymentDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_payment_info_change is invalid. Received: " + tag));
            }
            case 52: {
              if ("layout/dialog_receipt_list_0".equals(tag)) {
                return new PaymentReceiptDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_receipt_list is invalid. Received: " + tag));
            }
            case 53: {
              if ("layout/dialog_send_message_0".equals(tag)) {
                return new SendMessageDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_send_message is invalid. Received: " + tag));
            }
            case 54: {
              if ("layout/dialog_send_money_to_shop_0".equals(tag)) {
                return new RequestAmountDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_send_money_to_shop is invalid. Received: " + tag));
            }
            case 55: {
              if ("layout/dialog_send_msg_0".equals(tag)) {
                return new OrderBoilerplateBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_send_msg is invalid. Received: " + tag));
            }
            case 56: {
              if ("layout/dialog_send_receipt_0".equals(tag)) {
                return new ReceiptDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_send_receipt is invalid. Received: " + tag));
            }
            case 57: {
              if ("layout/dialog_state_cancel_0".equals(tag)) {
                return new ConfirmDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_state_cancel is invalid. Received: " + tag));
            }
            case 58: {
              if ("layout/dialog_update_0".equals(tag)) {
                return new DownloadProgressBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_update is invalid. Received: " + tag));
            }
            case 59: {
              if ("layout/dialog_use_old_request_info_warning_0".equals(tag)) {
                return new PaymentDetailBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_use_old_request_info_warning is invalid. Received: " + tag));
            }
            case 60: {
              if ("layout/dialog_withdraw_request_0".equals(tag)) {
                return new WithdrawRequestDialogBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_withdraw_request is invalid. Received: " + tag));
            }
            case 61: {
              if ("layout/dialog_year_picker_0".equals(tag)) {
                return new YearPickerDialogBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for dialog_year_picker is invalid. Received: " + tag));
            }
            case 62: {
              if ("layout/drawer_menu_header_0".equals(tag)) {
                return new DrawerMenuBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for drawer_menu_header is invalid. Received: " + tag));
            }
            case 63: {
              if ("layout/fragment_config_menu_0".equals(tag)) {
                return new ConfigMenuBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_config_menu is invalid. Received: " + tag));
            }
            case 64: {
              if ("layout/fragment_config_order_screen_0".equals(tag)) {
                return new ConfigOrderScreenBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_config_order_screen is invalid. Received: " + tag));
            }
            case 65: {
              if ("layout/fragment_config_order_sound_list_0".equals(tag)) {
                return new SettingsBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_config_order_sound_list is invalid. Received: " + tag));
            }
            case 66: {
              if ("layout/fragment_config_sound_0".equals(tag)) {
                return new SoundConfigBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_config_sound is invalid. Received: " + tag));
            }
            case 67: {
              if ("layout/fragment_config_text_size_0".equals(tag)) {
                return new TextSizeSettingBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_config_text_size is invalid. Received: " + tag));
            }
            case 68: {
              if ("layout/fragment_driver_info_0".equals(tag)) {
                return new DriverInfoBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_driver_info is invalid. Received: " + tag));
            }
            case 69: {
              if ("layout/fragment_guide_0".equals(tag)) {
                return new GuideImageBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_guide is invalid. Received: " + tag));
            }
            case 70: {
              if ("layout/fragment_inavi_drivers_map_0".equals(tag)) {
                return new FragmentContainerBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_inavi_drivers_map is invalid. Received: " + tag));
            }
            case 71: {
              if ("layout/fragment_inavi_map_0".equals(tag)) {
                return new FragmentContainerBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_inavi_map is invalid. Received: " + tag));
            }
            case 72: {
              if ("layout/fragment_insurance_term_0".equals(tag)) {
                return new WebApprovalBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_insurance_term is invalid. Received: " + tag));
            }
            case 73: {
              if ("layout/fragment_multi_assign_0".equals(tag)) {
                return new FragmentContainerBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_multi_assign is invalid. Received: " + tag));
            }
            case 74: {
              if ("layout/fragment_naver_drivers_map_0".equals(tag)) {
                return new FragmentContainerAltBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_naver_drivers_map is invalid. Received: " + tag));
            }
            case 75: {
              if ("layout/fragment_naver_map_0".equals(tag)) {
                return new ContainerBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_naver_map is invalid. Received: " + tag));
            }
            case 76: {
              if ("layout/fragment_naver_multi_assign_0".equals(tag)) {
                return new FragmentHostBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_naver_multi_assign is invalid. Received: " + tag));
            }
            case 77: {
              if ("layout/fragment_order_detail_map_0".equals(tag)) {
                return new MapBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_order_detail_map is invalid. Received: " + tag));
            }
            case 78: {
              if ("layout/fragment_photo_item_0".equals(tag)) {
                return new PointImageBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_photo_item is invalid. Received: " + tag));
            }
            case 79: {
              if ("layout/fragment_photo_list_0".equals(tag)) {
                return new RecyclerListBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_photo_list is invalid. Received: " + tag));
            }
            case 80: {
              if ("layout/fragment_photo_save_0".equals(tag)) {
                return new PhotoTypeBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_photo_save is invalid. Received: " + tag));
            }
            case 81: {
              if ("layout/fragment_photo_viewer_0".equals(tag)) {
                return new PhotoPickBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for fragment_photo_viewer is invalid. Received: " + tag));
            }
            case 82: {
              if ("layout/item_around_drivers_0".equals(tag)) {
                return new AroundDriverItemBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_around_drivers is invalid. Received: " + tag));
            }
            case 83: {
              if ("layout/item_component_admin_contract_list_0".equals(tag)) {
                return new TextDataBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_admin_contract_list is invalid. Received: " + tag));
            }
            case 84: {
              if ("layout/item_component_binding_order_list_0".equals(tag)) {
                return new OrderNumberBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_binding_order_list is invalid. Received: " + tag));
            }
            case 85: {
              if ("layout/item_component_boilerplate_choice_list_0".equals(tag)) {
                return new BoilerplateItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_boilerplate_choice_list is invalid. Received: " + tag));
            }
            case 86: {
              if ("layout/item_component_boilerplate_list_0".equals(tag)) {
                return new BoilerplateItemBinding3(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_boilerplate_list is invalid. Received: " + tag));
            }
            case 87: {
              if ("layout/item_component_bundle_0".equals(tag)) {
                return new SingleTextBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_bundle is invalid. Received: " + tag));
            }
            case 88: {
              if ("layout/item_component_company_list_0".equals(tag)) {
                return new TextViewBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_company_list is invalid. Received: " + tag));
            }
            case 89: {
              if ("layout/item_component_config_notification_method_item_0".equals(tag)) {
                return new NotificationMethodItemBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_config_notification_method_item is invalid. Received: " + tag));
            }
            case 90: {
              if ("layout/item_component_daily_statistics_complete_order_statistics_0".equals(tag)) {
                return new DailyStatisticsItemBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_daily_statistics_complete_order_statistics is invalid. Received: " + tag));
            }
            case 91: {
              if ("layout/item_component_dialog_order_setting_call_list_0".equals(tag)) {
                return new CheckBoxBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_dialog_order_setting_call_list is invalid. Received: " + tag));
            }
            case 92: {
              if ("layout/item_component_dialog_text_0".equals(tag)) {
                return new AddressBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_dialog_text is invalid. Received: " + tag));
            }
            case 93: {
              if ("layout/item_component_message_box_list_0".equals(tag)) {
                return new MessageItemBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_message_box_list is invalid. Received: " + tag));
            }
            case 94: {
              if ("layout/item_component_message_list_type_receive_0".equals(tag)) {
                return new MessageItemBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_message_list_type_receive is invalid. Received: " + tag));
            }
            case 95: {
              if ("layout/item_component_message_list_type_send_0".equals(tag)) {
                return new SendMessageBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_message_list_type_send is invalid. Received: " + tag));
            }
            case 96: {
              if ("layout/item_component_message_target_0".equals(tag)) {
                return new TargetItemBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_message_target is invalid. Received: " + tag));
            }
            case 97: {
              if ("layout/item_component_notice_list_0".equals(tag)) {
                return new NoticeItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_notice_list is invalid. Received: " + tag));
            }
            case 98: {
              if ("layout/item_component_partner_list_0".equals(tag)) {
                return new CardDescriptionBinding(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_partner_list is invalid. Received: " + tag));
            }
            case 99: {
              if ("layout/item_component_past_order_history_0".equals(tag)) {
                return new OrderDetailBindingImpl2(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_past_order_history is invalid. Received: " + tag));
            }
            case 100: {
              // Id 100 is the last of group 1 because 99 / 50 = 1. The next id, 101, gives 100 /
              // 50 = 2 and goes to createItemBinding.
              if ("layout/item_component_payment_processed_0".equals(tag)) {
                return new CashReceiptBinding2(component, view);
              }
              throw new IllegalArgumentException(("The tag for item_component_payment_processed is invalid. Received: " + tag));
            }
          }
          // As in group 0, each id from 51 to 100 has a case that returns or throws, so leaving by
          // this break ends at the final null return.
          break;
        }
        case 2: {
          // Group 2 delegates instead of switching inline. The tag was already checked for null
          // above, so the fact that createItemBinding has no null check of its own does not matter
          // on this path.
          return createItemBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layout ids not in layoutToInternalId. With ids only up to 124, the groups are
    // 0, 1 and 2, and the outer switch has a case for each of them.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-view overload. An empty array has no root view to inspect, so it returns
    // null before any table lookup.
    if(views.length == 0) {
      return null;
    }
    // This is the same table lookup as in the single-view overload. A layout missing from the
    // table gives 0 and ends here with null.
    int localizedLayoutId = layoutToInternalId.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is read, and only to check that it is not null. The other views in
    // the array are not examined.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No layout here has a multi-view case, so a known layout with a tagged first view also yields
    // null. In this class, bindings are constructed only by the single-view getDataBinder and by
    // createItemBinding.
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only BR._all is registered, and SparseArray.get returns null for a missing key, so every
    // other localId yields null. The first call here also runs InnerBrLookup's static initializer.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map is touched. Here 0 means no layout, the same
    // value SparseIntArray.get gives getDataBinder for an unknown key.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static block, so the reverse table is built
    // when a tag is first looked up rather than when this class loads. Example:
    // "layout/dialog_loading_0" gives R.layout.dialog_loading. Passing that to getDataBinder gives
    // internal id 43 and group (43 - 1) / 50 = 0. The result is a LoadingBindingImpl if the view's
    // tag is that same string.
    final Integer tmpVal = InnerLayoutIdLookup.tagToLayoutId.get(tag);
    // The value is checked for null before the conditional unboxes it. Auto-unboxing a missing
    // entry would throw NullPointerException, and this way an unknown tag maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps binding-variable ids from BR back to their names for convertBrIdToString. It holds a
   * single entry.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 1 fits the single put in the static block below.
     */
    public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);
    static {
      // _all is the only BR id mapped, so names for any other variable id are not available
      // through this mapper.
      sKeys.put(herodv.melneren.driver.mobileapp.BR._all, "_all");
    }
  }

  /**
   * Maps a root tag string to its layout resource id, the reverse of the path getDataBinder takes.
   * Because it is held in a nested class, it is built on first access from getLayoutId and not
   * when the outer class loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The keys are full root tags with the "layout/" prefix and "_0" suffix, the same literals
     * that getDataBinder and createItemBinding compare against.
     */
    public static final HashMap<String, Integer> tagToLayoutId;
    static {
      // The initial size is taken from the 124 layouts registered below, the same count as
      // layoutToInternalId.
      tagToLayoutId = new HashMap<String, Integer>(124);
      // Each line passes four layout ids, each followed by its tag string, with the map as the
      // second argument. The 31 lines × 4 pairs = 124 pairs cover the same layouts in the same
      // order as layoutToInternalId, from activity_auth through snackbar_melneren. Each tag string
      // must match, character for character, the literal that getDataBinder compares against for
      // that layout. Otherwise getLayoutId would report a layout whose view getDataBinder then
      // rejects.
      LayoutIdRegistrar.putLayoutIds(R.layout.activity_auth, tagToLayoutId, "layout/activity_auth_0", R.layout.activity_boilerplate_setting, "layout/activity_boilerplate_setting_0", R.layout.activity_chat_screen, "layout/activity_chat_screen_0", R.layout.activity_config, "layout/activity_config_0");
      // These pairs cover internal ids 5 to 8, from activity_contract through activity_guide.
      LayoutIdRegistrar.putLayoutIds(R.layout.activity_contract, tagToLayoutId, "layout/activity_contract_0", R.layout.activity_daily_statistics, "layout/activity_daily_statistics_0", R.layout.activity_driver_info, "layout/activity_driver_info_0", R.layout.activity_guide, "layout/activity_guide_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.activity_income_tax_return_references, tagToLayoutId, "layout/activity_income_tax_return_references_0", R.layout.activity_login, "layout/activity_login_0", R.layout.activity_main, "layout/activity_main_0", R.layout.activity_message_box, "layout/activity_message_box_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.activity_multi_assign, tagToLayoutId, "layout/activity_multi_assign_0", R.layout.activity_notice_list, "layout/activity_notice_list_0", R.layout.activity_order_detail, "layout/activity_order_detail_0", R.layout.activity_partners, "layout/activity_partners_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.activity_past_order_history, tagToLayoutId, "layout/activity_past_order_history_0", R.layout.activity_payment, "layout/activity_payment_0", R.layout.activity_photo, "layout/activity_photo_0", R.layout.activity_point_movement_history, "layout/activity_point_movement_history_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.activity_recommendation_video, tagToLayoutId, "layout/activity_recommendation_video_0", R.layout.activity_safety_and_health, "layout/activity_safety_and_health_0", R.layout.activity_splash, "layout/activity_splash_0", R.layout.activity_term, "layout/activity_term_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.activity_unpaid_money_history, tagToLayoutId, "layout/activity_unpaid_money_history_0", R.layout.activity_usage, "layout/activity_usage_0", R.layout.activity_watched_around_driver, "layout/activity_watched_around_driver_0", R.layout.activity_web_view, "layout/activity_web_view_0");
      // These pairs cover internal ids 29 to 32, from activity_withdraw through
      // chat_image_list_item, all in group 0.
      LayoutIdRegistrar.putLayoutIds(R.layout.activity_withdraw, tagToLayoutId, "layout/activity_withdraw_0", R.layout.activity_withdraw_history, "layout/activity_withdraw_history_0", R.layout.alert_warning, "layout/alert_warning_0", R.layout.chat_image_list_item, "layout/chat_image_list_item_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.dialog_admin_contact_list, tagToLayoutId, "layout/dialog_admin_contact_list_0", R.layout.dialog_arv_address_change, "layout/dialog_arv_address_change_0", R.layout.dialog_boilerplate_choise, "layout/dialog_boilerplate_choise_0", R.layout.dialog_boilerplate_registration, "layout/dialog_boilerplate_registration_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.dialog_common, tagToLayoutId, "layout/dialog_common_0", R.layout.dialog_common_alert, "layout/dialog_common_alert_0", R.layout.dialog_copy_content, "layout/dialog_copy_content_0", R.layout.dialog_date_picker, "layout/dialog_date_picker_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.dialog_delivery_guide, tagToLayoutId, "layout/dialog_delivery_guide_0", R.layout.dialog_home_empty_touch_warning, "layout/dialog_home_empty_touch_warning_0", R.layout.dialog_loading, "layout/dialog_loading_0", R.layout.dialog_login_choose_company_list, "layout/dialog_login_choose_company_list_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.dialog_login_terms_list, tagToLayoutId, "layout/dialog_login_terms_list_0", R.layout.dialog_message_target_choice, "layout/dialog_message_target_choice_0", R.layout.dialog_multi_assign_result, "layout/dialog_multi_assign_result_0", R.layout.dialog_notification, "layout/dialog_notification_0");
      // This call straddles the group boundary. dialog_order_done_confirm and dialog_order_setting
      // are ids 49 and 50 in group 0, while dialog_payment_info_change and dialog_receipt_list are
      // ids 51 and 52 in group 1. The reverse map itself has no groups; they matter only when
      // getDataBinder builds the binding.
      LayoutIdRegistrar.putLayoutIds(R.layout.dialog_order_done_confirm, tagToLayoutId, "layout/dialog_order_done_confirm_0", R.layout.dialog_order_setting, "layout/dialog_order_setting_0", R.layout.dialog_payment_info_change, "layout/dialog_payment_info_change_0", R.layout.dialog_receipt_list, "layout/dialog_receipt_list_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.dialog_send_message, tagToLayoutId, "layout/dialog_send_message_0", R.layout.dialog_send_money_to_shop, "layout/dialog_send_money_to_shop_0", R.layout.dialog_send_msg, "layout/dialog_send_msg_0", R.layout.dialog_send_receipt, "layout/dialog_send_receipt_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.dialog_state_cancel, tagToLayoutId, "layout/dialog_state_cancel_0", R.layout.dialog_update, "layout/dialog_update_0", R.layout.dialog_use_old_request_info_warning, "layout/dialog_use_old_request_info_warning_0", R.layout.dialog_withdraw_request, "layout/dialog_withdraw_request_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.dialog_year_picker, tagToLayoutId, "layout/dialog_year_picker_0", R.layout.drawer_menu_header, "layout/drawer_menu_header_0", R.layout.fragment_config_menu, "layout/fragment_config_menu_0", R.layout.fragment_config_order_screen, "layout/fragment_config_order_screen_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.fragment_config_order_sound_list, tagToLayoutId, "layout/fragment_config_order_sound_list_0", R.layout.fragment_config_sound, "layout/fragment_config_sound_0", R.layout.fragment_config_text_size, "layout/fragment_config_text_size_0", R.layout.fragment_driver_info, "layout/fragment_driver_info_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.fragment_guide, tagToLayoutId, "layout/fragment_guide_0", R.layout.fragment_inavi_drivers_map, "layout/fragment_inavi_drivers_map_0", R.layout.fragment_inavi_map, "layout/fragment_inavi_map_0", R.layout.fragment_insurance_term, "layout/fragment_insurance_term_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.fragment_multi_assign, tagToLayoutId, "layout/fragment_multi_assign_0", R.layout.fragment_naver_drivers_map, "layout/fragment_naver_drivers_map_0", R.layout.fragment_naver_map, "layout/fragment_naver_map_0", R.layout.fragment_naver_multi_assign, "layout/fragment_naver_multi_assign_0");
      // These pairs cover internal ids 77 to 80, from fragment_order_detail_map through
      // fragment_photo_save, all built in the group 1 switch.
      LayoutIdRegistrar.putLayoutIds(R.layout.fragment_order_detail_map, tagToLayoutId, "layout/fragment_order_detail_map_0", R.layout.fragment_photo_item, "layout/fragment_photo_item_0", R.layout.fragment_photo_list, "layout/fragment_photo_list_0", R.layout.fragment_photo_save, "layout/fragment_photo_save_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.fragment_photo_viewer, tagToLayoutId, "layout/fragment_photo_viewer_0", R.layout.item_around_drivers, "layout/item_around_drivers_0", R.layout.item_component_admin_contract_list, "layout/item_component_admin_contract_list_0", R.layout.item_component_binding_order_list, "layout/item_component_binding_order_list_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.item_component_boilerplate_choice_list, tagToLayoutId, "layout/item_component_boilerplate_choice_list_0", R.layout.item_component_boilerplate_list, "layout/item_component_boilerplate_list_0", R.layout.item_component_bundle, "layout/item_component_bundle_0", R.layout.item_component_company_list, "layout/item_component_company_list_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.item_component_config_notification_method_item, tagToLayoutId, "layout/item_component_config_notification_method_item_0", R.layout.item_component_daily_statistics_complete_order_statistics, "layout/item_component_daily_statistics_complete_order_statistics_0", R.layout.item_component_dialog_order_setting_call_list, "layout/item_component_dialog_order_setting_call_list_0", R.layout.item_component_dialog_text, "layout/item_component_dialog_text_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.item_component_message_box_list, tagToLayoutId, "layout/item_component_message_box_list_0", R.layout.item_component_message_list_type_receive, "layout/item_component_message_list_type_receive_0", R.layout.item_component_message_list_type_send, "layout/item_component_message_list_type_send_0", R.layout.item_component_message_target, "layout/item_component_message_target_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.item_component_notice_list, tagToLayoutId, "layout/item_component_notice_list_0", R.layout.item_component_partner_list, "layout/item_component_partner_list_0", R.layout.item_component_past_order_history, "layout/item_component_past_order_history_0", R.layout.item_component_payment_processed, "layout/item_component_payment_processed_0");
      // These pairs cover internal ids 101 to 104, the first four layouts whose bindings come from
      // createItemBinding.
      LayoutIdRegistrar.putLayoutIds(R.layout.item_component_photo_add, tagToLayoutId, "layout/item_component_photo_add_0", R.layout.item_component_photo_list, "layout/item_component_photo_list_0", R.layout.item_component_photo_pager, "layout/item_component_photo_pager_0", R.layout.item_component_point_movement_history, "layout/item_component_point_movement_history_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.item_component_receipt, tagToLayoutId, "layout/item_component_receipt_0", R.layout.item_component_unpaid_money_history, "layout/item_component_unpaid_money_history_0", R.layout.item_component_view_pager, "layout/item_component_view_pager_0", R.layout.item_component_withdraw_history, "layout/item_component_withdraw_history_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.item_done_orders, tagToLayoutId, "layout/item_done_orders_0", R.layout.item_driver_orders, "layout/item_driver_orders_0", R.layout.item_multi_assign_order, "layout/item_multi_assign_order_0", R.layout.item_receipt_orders, "layout/item_receipt_orders_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.item_running_orders, tagToLayoutId, "layout/item_running_orders_0", R.layout.layout_base_header, "layout/layout_base_header_0", R.layout.layout_config_choice_button, "layout/layout_config_choice_button_0", R.layout.layout_config_menu_item, "layout/layout_config_menu_item_0");
      LayoutIdRegistrar.putLayoutIds(R.layout.layout_config_seekbar, tagToLayoutId, "layout/layout_config_seekbar_0", R.layout.layout_config_switch_button, "layout/layout_config_switch_button_0", R.layout.layout_custom_toast, "layout/layout_custom_toast_0", R.layout.layout_force_assign_notification, "layout/layout_force_assign_notification_0");
      // These pairs cover internal ids 121 to 124, ending with snackbar_melneren, the last layout
      // in both tables. A layout appended to layoutToInternalId needs a matching pair here, or
      // getLayoutId returns 0 for its tag.
      LayoutIdRegistrar.putLayoutIds(R.layout.layout_main_screen, tagToLayoutId, "layout/layout_main_screen_0", R.layout.permission_dialog_layout, "layout/permission_dialog_layout_0", R.layout.preview_image_item, "layout/preview_image_item_0", R.layout.snackbar_melneren, "layout/snackbar_melneren_0");
    }
  }
}
