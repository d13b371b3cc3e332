/*
 * Maps this module's fifty layout resources to their data binding classes, in both directions, for
 * the androidx data binding runtime. In getDataBinder, a layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a small dense number from 1 to 50. The method
 * switches on that number, checks the root view's tag against the one expected string for that
 * layout, and builds the matching binding class. InnerLayoutIdLookup goes the other way, from tag
 * string to layout id, and InnerBrLookup turns binding variable ids back into names. Ids this
 * class does not know give null or 0, and collectDependencies names two further mappers. All
 * tables are static, are filled once during class initialization, and are only read afterwards.
 */
package com.jallenia.webbrowse;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.ubrowser.R;
import com.jallenia.webbrowse.databinding.ActivityAboutUsBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityAccountManagementBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityAddCityBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityAdvancedSettingBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityAnimatedTransitionsBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityBrowseBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityCleanBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityClearInternetBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityCollectionHistoryBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityDefaultBrowserBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityDownloadBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityEditCityBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityEmptyBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityKsContentBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityLoginBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityMainBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityPermissionManagementBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityPersonalBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityPrivacySettingBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityQrcodeBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityRedPacketBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityRedPacketRuleBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityResultBindingImpl;
import com.jallenia.webbrowse.databinding.ActivitySearchBindingImpl;
import com.jallenia.webbrowse.databinding.ActivitySecondaryCityBindingImpl;
import com.jallenia.webbrowse.databinding.ActivitySettingBindingImpl;
import com.jallenia.webbrowse.databinding.ActivitySplashBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityWeatherBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityWeatherMainBindingImpl;
import com.jallenia.webbrowse.databinding.ActivityWxBindingImpl;
import com.jallenia.webbrowse.databinding.DialogBrowserEnginesBindingImpl;
import com.jallenia.webbrowse.databinding.DialogBrowserIdBindingImpl;
import com.jallenia.webbrowse.databinding.DialogNullImageBindingImpl;
import com.jallenia.webbrowse.databinding.DialogRotateScreenBindingImpl;
import com.jallenia.webbrowse.databinding.DialogSettingConfirmBindingImpl;
import com.jallenia.webbrowse.databinding.DialogWebSizeBindingImpl;
import com.jallenia.webbrowse.databinding.FooterEditWeatherBindingImpl;
import com.jallenia.webbrowse.databinding.FragmentBaiduAdBindingImpl;
import com.jallenia.webbrowse.databinding.FragmentHistoryBindingImpl;
import com.jallenia.webbrowse.databinding.FragmentMain2BindingImpl;
import com.jallenia.webbrowse.databinding.FragmentMain3BindingImpl;
import com.jallenia.webbrowse.databinding.FragmentMainBindingImpl;
import com.jallenia.webbrowse.databinding.FragmentMineBindingImpl;
import com.jallenia.webbrowse.databinding.FragmentNewWeatherBindingImpl;
import com.jallenia.webbrowse.databinding.FragmentVideoBindingImpl;
import com.jallenia.webbrowse.databinding.FragmentWebBindingImpl;
import com.jallenia.webbrowse.databinding.ItemWeatherFortyWeatherBindingImpl;
import com.jallenia.webbrowse.databinding.ItemWeatherNewsBindingImpl;
import com.jallenia.webbrowse.databinding.WidgetLifeQualityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringFormatter;

/**
 * Extends the library's DataBinderMapper and overrides its lookup methods; all state lives in
 * static tables, so every instance of this class answers every call identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers for the layouts run from 1 through 50 with no gaps. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 must stay free to mean that a layout is
   * not one of this module's. Each number has to appear in three places to work: as a constant
   * here, in a put call in the static block, and as a switch case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTMANAGEMENT = 2;

  private static final int LAYOUT_ACTIVITYADDCITY = 3;

  private static final int LAYOUT_ACTIVITYADVANCEDSETTING = 4;

  private static final int LAYOUT_ACTIVITYANIMATEDTRANSITIONS = 5;

  private static final int LAYOUT_ACTIVITYBROWSE = 6;

  private static final int LAYOUT_ACTIVITYCLEAN = 7;

  private static final int LAYOUT_ACTIVITYCLEARINTERNET = 8;

  private static final int LAYOUT_ACTIVITYCOLLECTIONHISTORY = 9;

  private static final int LAYOUT_ACTIVITYDEFAULTBROWSER = 10;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 11;

  private static final int LAYOUT_ACTIVITYEDITCITY = 12;

  private static final int LAYOUT_ACTIVITYEMPTY = 13;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 14;

  private static final int LAYOUT_ACTIVITYKSCONTENT = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYPERMISSIONMANAGEMENT = 18;

  private static final int LAYOUT_ACTIVITYPERSONAL = 19;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 20;

  private static final int LAYOUT_ACTIVITYQRCODE = 21;

  private static final int LAYOUT_ACTIVITYREDPACKET = 22;

  private static final int LAYOUT_ACTIVITYREDPACKETRULE = 23;

  private static final int LAYOUT_ACTIVITYRESULT = 24;

  private static final int LAYOUT_ACTIVITYSEARCH = 25;

  private static final int LAYOUT_ACTIVITYSECONDARYCITY = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYWEATHER = 29;

  private static final int LAYOUT_ACTIVITYWEATHERMAIN = 30;

  private static final int LAYOUT_ACTIVITYWX = 31;

  private static final int LAYOUT_DIALOGBROWSERENGINES = 32;

  private static final int LAYOUT_DIALOGBROWSERID = 33;

  private static final int LAYOUT_DIALOGNULLIMAGE = 34;

  private static final int LAYOUT_DIALOGROTATESCREEN = 35;

  private static final int LAYOUT_DIALOGSETTINGCONFIRM = 36;

  private static final int LAYOUT_DIALOGWEBSIZE = 37;

  private static final int LAYOUT_FOOTEREDITWEATHER = 38;

  private static final int LAYOUT_FRAGMENTBAIDUAD = 39;

  private static final int LAYOUT_FRAGMENTHISTORY = 40;

  private static final int LAYOUT_FRAGMENTMAIN = 41;

  private static final int LAYOUT_FRAGMENTMAIN2 = 42;

  private static final int LAYOUT_FRAGMENTMAIN3 = 43;

  private static final int LAYOUT_FRAGMENTMINE = 44;

  private static final int LAYOUT_FRAGMENTNEWWEATHER = 45;

  private static final int LAYOUT_FRAGMENTVIDEO = 46;

  private static final int LAYOUT_FRAGMENTWEB = 47;

  private static final int LAYOUT_ITEMWEATHERFORTYWEATHER = 48;

  private static final int LAYOUT_ITEMWEATHERNEWS = 49;

  /**
   * 50 is both the highest number and the number of entries. The capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys are sized to it, and a larger count
   * would still work because those tables grow on demand.
   */
  private static final int LAYOUT_WIDGETLIFEQUALITY = 50;

  /**
   * Translates an R.layout id, which is an arbitrary resource number, into the dense internal
   * number above, so that getDataBinder can switch over a compact range 1 to 50. The static block
   * below is the only code shown that fills it, and it runs before any instance can call
   * getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Each put pairs a layout resource with its internal number. The order of these calls carries
    // no meaning, because SparseIntArray keeps its keys sorted itself. Example: after
    // put(R.layout.activity_about_us, 1), get(R.layout.activity_about_us) returns 1, and that
    // selects the first switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_management, LAYOUT_ACTIVITYACCOUNTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_city, LAYOUT_ACTIVITYADDCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_setting, LAYOUT_ACTIVITYADVANCEDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_animated_transitions, LAYOUT_ACTIVITYANIMATEDTRANSITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browse, LAYOUT_ACTIVITYBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean, LAYOUT_ACTIVITYCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clear_internet, LAYOUT_ACTIVITYCLEARINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_history, LAYOUT_ACTIVITYCOLLECTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_default_browser, LAYOUT_ACTIVITYDEFAULTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_city, LAYOUT_ACTIVITYEDITCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ks_content, LAYOUT_ACTIVITYKSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_management, LAYOUT_ACTIVITYPERMISSIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet, LAYOUT_ACTIVITYREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_rule, LAYOUT_ACTIVITYREDPACKETRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secondary_city, LAYOUT_ACTIVITYSECONDARYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_main, LAYOUT_ACTIVITYWEATHERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browser_engines, LAYOUT_DIALOGBROWSERENGINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browser_id, LAYOUT_DIALOGBROWSERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_null_image, LAYOUT_DIALOGNULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rotate_screen, LAYOUT_DIALOGROTATESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_confirm, LAYOUT_DIALOGSETTINGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_size, LAYOUT_DIALOGWEBSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_edit_weather, LAYOUT_FOOTEREDITWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baidu_ad, LAYOUT_FRAGMENTBAIDUAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    // fragment_main2 and fragment_main3 are separate resources with their own entries, 42 and 43,
    // next to fragment_main at 41; sharing a name prefix does not make them share a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main2, LAYOUT_FRAGMENTMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main3, LAYOUT_FRAGMENTMAIN3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_weather, LAYOUT_FRAGMENTNEWWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_forty_weather, LAYOUT_ITEMWEATHERFORTYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_news, LAYOUT_ITEMWEATHERNEWS);
    // The block runs once, during class initialization and before any instance exists, so every
    // getDataBinder call sees all 50 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_life_quality, LAYOUT_WIDGETLIFEQUALITY);
  }

  /**
   * Builds the binding object for a single inflated root view. The id is translated to its
   * internal number, the view's tag is checked, and the case for that number constructs the
   * binding class, passing the view and component through unchanged. The view is dereferenced only
   * once the id is known, so an unknown id returns null without reading the view at all. A known
   * id always either produces a new binding or throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the key is absent, and that is how layouts that are not
    // this module's are recognised. Example: R.layout.fragment_web gives 47, while an id missing
    // from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. A 0 skips the tag check and the switch entirely
    // and falls through to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared in each case below. The expected tag string is how a
      // case confirms that the view really was inflated from the layout named by layoutId.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch with a plain RuntimeException. A tag that is
      // present but wrong gets an IllegalArgumentException instead, so the two failures carry
      // different exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch because none is needed: every number stored in
      // INTERNAL_LAYOUT_ID_LOOKUP, 1 through 50, has a case, and each case either returns or
      // throws. For a positive number, control therefore never leaves the switch normally.
      switch(localizedLayoutId) {
        // Every case follows one pattern: compare the tag with the literal "layout/<name>_0",
        // build the matching binding class on a match, and otherwise throw. This literal must be
        // spelled exactly like the key in InnerLayoutIdLookup, or getLayoutId and this method
        // would disagree about the same view.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is on the left of equals, so a tag of any type is handled. A tag that is
          // not a String, such as an Integer, simply compares unequal and leads to the exception
          // below instead of a ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            // The constructor receives the same view and component that were passed in; the
            // component is not inspected here, only handed on.
            return new ActivityAboutUsBindingImpl(view, component);
          }
          // The fixed text and the received tag are both passed to StringFormatter.format to build
          // the message, so the exception names the layout whose case failed along with the tag
          // that was actually found.
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_about_us is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYACCOUNTMANAGEMENT: {
          if ("layout/activity_account_management_0".equals(tag)) {
            return new ActivityAccountManagementBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_account_management is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYADDCITY: {
          if ("layout/activity_add_city_0".equals(tag)) {
            return new ActivityAddCityBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_add_city is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYADVANCEDSETTING: {
          if ("layout/activity_advanced_setting_0".equals(tag)) {
            return new ActivityAdvancedSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_advanced_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYANIMATEDTRANSITIONS: {
          if ("layout/activity_animated_transitions_0".equals(tag)) {
            return new ActivityAnimatedTransitionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_animated_transitions is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBROWSE: {
          if ("layout/activity_browse_0".equals(tag)) {
            return new ActivityBrowseBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_browse is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCLEAN: {
          if ("layout/activity_clean_0".equals(tag)) {
            return new ActivityCleanBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_clean is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCLEARINTERNET: {
          if ("layout/activity_clear_internet_0".equals(tag)) {
            return new ActivityClearInternetBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_clear_internet is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOLLECTIONHISTORY: {
          if ("layout/activity_collection_history_0".equals(tag)) {
            return new ActivityCollectionHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_collection_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDEFAULTBROWSER: {
          if ("layout/activity_default_browser_0".equals(tag)) {
            return new ActivityDefaultBrowserBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_default_browser is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_download is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEDITCITY: {
          if ("layout/activity_edit_city_0".equals(tag)) {
            return new ActivityEditCityBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_edit_city is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEMPTY: {
          if ("layout/activity_empty_0".equals(tag)) {
            return new ActivityEmptyBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_empty is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_feedback is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYKSCONTENT: {
          if ("layout/activity_ks_content_0".equals(tag)) {
            return new ActivityKsContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_ks_content is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_login is invalid. Received: ", tag));
        }
        // Example: layoutId R.layout.activity_main maps to 17, so this case runs. A view tagged
        // "layout/activity_main_0" gets a new ActivityMainBindingImpl. A view tagged
        // "layout/activity_login_0" throws here, even though that tag is valid for case 16,
        // because the tag must match the layout that was requested.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPERMISSIONMANAGEMENT: {
          if ("layout/activity_permission_management_0".equals(tag)) {
            return new ActivityPermissionManagementBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_permission_management is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_personal is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_privacy_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qrcode_0".equals(tag)) {
            return new ActivityQrcodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_qrcode is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREDPACKET: {
          if ("layout/activity_red_packet_0".equals(tag)) {
            return new ActivityRedPacketBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_red_packet is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREDPACKETRULE: {
          if ("layout/activity_red_packet_rule_0".equals(tag)) {
            return new ActivityRedPacketRuleBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_red_packet_rule is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSECONDARYCITY: {
          if ("layout/activity_secondary_city_0".equals(tag)) {
            return new ActivitySecondaryCityBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_secondary_city is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEATHER: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_weather is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEATHERMAIN: {
          if ("layout/activity_weather_main_0".equals(tag)) {
            return new ActivityWeatherMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_weather_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for activity_wx is invalid. Received: ", tag));
        }
        // Dialog layouts use the same scheme as the activity layouts, with the "layout/" prefix
        // and the "_0" suffix. Their numbers run from 32 through 37.
        case  LAYOUT_DIALOGBROWSERENGINES: {
          if ("layout/dialog_browser_engines_0".equals(tag)) {
            return new DialogBrowserEnginesBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for dialog_browser_engines is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGBROWSERID: {
          if ("layout/dialog_browser_id_0".equals(tag)) {
            return new DialogBrowserIdBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for dialog_browser_id is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGNULLIMAGE: {
          if ("layout/dialog_null_image_0".equals(tag)) {
            return new DialogNullImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for dialog_null_image is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGROTATESCREEN: {
          if ("layout/dialog_rotate_screen_0".equals(tag)) {
            return new DialogRotateScreenBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for dialog_rotate_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSETTINGCONFIRM: {
          if ("layout/dialog_setting_confirm_0".equals(tag)) {
            return new DialogSettingConfirmBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for dialog_setting_confirm is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGWEBSIZE: {
          if ("layout/dialog_web_size_0".equals(tag)) {
            return new DialogWebSizeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for dialog_web_size is invalid. Received: ", tag));
        }
        // Numbers 38 to 50 cover footer, fragment, item and widget layouts. The case structure is
        // the same whatever kind of screen a layout serves.
        case  LAYOUT_FOOTEREDITWEATHER: {
          if ("layout/footer_edit_weather_0".equals(tag)) {
            return new FooterEditWeatherBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for footer_edit_weather is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBAIDUAD: {
          if ("layout/fragment_baidu_ad_0".equals(tag)) {
            return new FragmentBaiduAdBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_baidu_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_history is invalid. Received: ", tag));
        }
        // fragment_main, fragment_main2 and fragment_main3 have tags that differ only by the digit
        // before "_0", so each case must compare against its own full literal.
        // "layout/fragment_main_0" does not match the case for fragment_main2.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_main is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAIN2: {
          if ("layout/fragment_main2_0".equals(tag)) {
            return new FragmentMain2BindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_main2 is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAIN3: {
          if ("layout/fragment_main3_0".equals(tag)) {
            return new FragmentMain3BindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_main3 is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_mine is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNEWWEATHER: {
          if ("layout/fragment_new_weather_0".equals(tag)) {
            return new FragmentNewWeatherBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_new_weather is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_video is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_web is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWEATHERFORTYWEATHER: {
          if ("layout/item_weather_forty_weather_0".equals(tag)) {
            return new ItemWeatherFortyWeatherBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_weather_forty_weather is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWEATHERNEWS: {
          if ("layout/item_weather_news_0".equals(tag)) {
            return new ItemWeatherNewsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for item_weather_news is invalid. Received: ", tag));
        }
        // This is the last case, number 50. A new layout needs, all together, a new constant, a
        // put into INTERNAL_LAYOUT_ID_LOOKUP, a tag entry in InnerLayoutIdLookup, an import and a
        // case like this one.
        case  LAYOUT_WIDGETLIFEQUALITY: {
          if ("layout/widget_life_quality_0".equals(tag)) {
            return new WidgetLifeQualityBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringFormatter.format("The tag for widget_life_quality is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the lookup returned 0, meaning layoutId is not one of this module's fifty
    // layouts; the view's tag is never read on this path.
    return null;
  }

  /**
   * Overload for a binding whose root is an array of views. Only views[0] is inspected. A null or
   * empty array gives null, and so does an unknown layout id. A known id whose first view has no
   * tag throws. Every other input also gives null, because no case here builds a binding from
   * several views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes first so that views[0] below cannot fail on a null or empty array; it also
    // returns before the lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the id is not one of this module's
    // layouts, and the method goes straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unlike the single-view overload, a known id does not lead into a switch; after the tag check
    // the method continues to the null return.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw.
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: given the tag string from a root view, it returns the
   * R.layout id that the tag names. A caller can then pass that id to getDataBinder, where the
   * same tag is accepted.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also the value returned for a tag that
    // is not in the map, so callers see a single "unknown" result.
    if (tag == null) {
      return 0;
    }
    // The lookup matches the exact string. "layout/activity_wx_0" gives R.layout.activity_wx, but
    // the same name without the trailing "_0", or with different letter case, gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before the Integer is unboxed to int, since unboxing a missing entry
    // would throw NullPointerException. Example: an unknown tag yields null here, and the method
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id back into its name using InnerBrLookup. Only id 0 is registered,
   * mapping to "_all". SparseArray.get returns null for any other id, and that null is returned to
   * the caller as it is.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one stands beside for layouts it does not recognise: the androidx
   * baseAdapters mapper and the mapper in the com.chad.library package. Each call builds a new
   * list with new mapper instances, and the returned list keeps the order in which they are added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids, which convertBrIdToString reads. It has one entry, so
   * the SparseArray is created with capacity 1.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with "_all". No other id is registered, so every other id converts to null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id for getLayoutId. Each key must match,
   * character for character, the literal checked in the corresponding getDataBinder case;
   * otherwise getLayoutId would accept a tagged view that getDataBinder then rejects.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Sized for the 50 tags. Because this is a separate nested class, its static block runs when
     * the nested class is first used, which is the first getLayoutId call, not when the outer
     * class is initialized.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key is "layout/" followed by the layout name and "_0", and each value is the same
      // R.layout constant used as a key in INTERNAL_LAYOUT_ID_LOOKUP. That makes a round trip
      // work: this tag gives R.layout.activity_about_us, which that table maps to 1, and case 1
      // expects this same tag.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_management_0", R.layout.activity_account_management);
      sKeys.put("layout/activity_add_city_0", R.layout.activity_add_city);
      sKeys.put("layout/activity_advanced_setting_0", R.layout.activity_advanced_setting);
      sKeys.put("layout/activity_animated_transitions_0", R.layout.activity_animated_transitions);
      sKeys.put("layout/activity_browse_0", R.layout.activity_browse);
      sKeys.put("layout/activity_clean_0", R.layout.activity_clean);
      sKeys.put("layout/activity_clear_internet_0", R.layout.activity_clear_internet);
      sKeys.put("layout/activity_collection_history_0", R.layout.activity_collection_history);
      sKeys.put("layout/activity_default_browser_0", R.layout.activity_default_browser);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_edit_city_0", R.layout.activity_edit_city);
      sKeys.put("layout/activity_empty_0", R.layout.activity_empty);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_ks_content_0", R.layout.activity_ks_content);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_permission_management_0", R.layout.activity_permission_management);
      sKeys.put("layout/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_qrcode_0", R.layout.activity_qrcode);
      sKeys.put("layout/activity_red_packet_0", R.layout.activity_red_packet);
      sKeys.put("layout/activity_red_packet_rule_0", R.layout.activity_red_packet_rule);
      sKeys.put("layout/activity_result_0", R.layout.activity_result);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_secondary_city_0", R.layout.activity_secondary_city);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_weather_0", R.layout.activity_weather);
      sKeys.put("layout/activity_weather_main_0", R.layout.activity_weather_main);
      sKeys.put("layout/activity_wx_0", R.layout.activity_wx);
      sKeys.put("layout/dialog_browser_engines_0", R.layout.dialog_browser_engines);
      sKeys.put("layout/dialog_browser_id_0", R.layout.dialog_browser_id);
      sKeys.put("layout/dialog_null_image_0", R.layout.dialog_null_image);
      sKeys.put("layout/dialog_rotate_screen_0", R.layout.dialog_rotate_screen);
      sKeys.put("layout/dialog_setting_confirm_0", R.layout.dialog_setting_confirm);
      sKeys.put("layout/dialog_web_size_0", R.layout.dialog_web_size);
      sKeys.put("layout/footer_edit_weather_0", R.layout.footer_edit_weather);
      sKeys.put("layout/fragment_baidu_ad_0", R.layout.fragment_baidu_ad);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_main2_0", R.layout.fragment_main2);
      sKeys.put("layout/fragment_main3_0", R.layout.fragment_main3);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_new_weather_0", R.layout.fragment_new_weather);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/item_weather_forty_weather_0", R.layout.item_weather_forty_weather);
      sKeys.put("layout/item_weather_news_0", R.layout.item_weather_news);
      // This is the last of the 50 entries. HashMap.put replaces the value of an existing key, so
      // a repeated tag here would silently override the earlier mapping; each tag must therefore
      // stay unique.
      sKeys.put("layout/widget_life_quality_0", R.layout.widget_life_quality);
    }
  }
}
