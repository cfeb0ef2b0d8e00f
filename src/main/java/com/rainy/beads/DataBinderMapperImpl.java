/*
 * Maps this module's layout resources to their generated data-binding classes and back.
 * getDataBinder turns a layout resource id into a small local code through layoutIndex, checks the
 * root view's tag against the expected string, and builds the matching binding. getLayoutId does
 * the reverse, from a tag string to a resource id, and convertBrIdToString turns numeric
 * binding-property ids into names. collectDependencies lists the mappers of other modules. All
 * lookup tables are static maps that are filled once, when their class is initialized, and are
 * only read by the methods shown here.
 */
package com.rainy.beads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririvik.fozhu.R;
import com.rainy.beads.databinding.ActAboutBindingImpl;
import com.rainy.beads.databinding.ActAccountBindingImpl;
import com.rainy.beads.databinding.ActBuyBindingImpl;
import com.rainy.beads.databinding.ActMainBindingImpl;
import com.rainy.beads.databinding.ActMusicBindingImpl;
import com.rainy.beads.databinding.ActSettingBindingImpl;
import com.rainy.beads.databinding.ActWechatBindingImpl;
import com.rainy.beads.databinding.DialogBuyFirstBindingImpl;
import com.rainy.beads.databinding.DialogExitBindingImpl;
import com.rainy.beads.databinding.DialogGoodBindingImpl;
import com.rainy.beads.databinding.DialogMusicBindingImpl;
import com.rainy.beads.databinding.ItemBeadBindingImpl;
import com.rainy.beads.databinding.ItemMusicBindingImpl;
import com.rainy.beads.databinding.ItemPriceBindingImpl;
import com.rainy.beads.databinding.ItemPriceDoubleBindingImpl;
import com.rainy.beads.databinding.ItemTheme1BindingImpl;
import com.rainy.beads.databinding.ItemTheme2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 17 and serve only as switch labels in getDataBinder. They must stay
   * above zero, because SparseIntArray.get returns 0 for a missing key, and the code relies on 0
   * to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTABOUT = 1;

  private static final int LAYOUT_ACTMAIN = 2;

  private static final int LAYOUT_ACTSETTING = 3;

  private static final int LAYOUT_DIALOGGOOD = 4;

  private static final int LAYOUT_ITEMBEAD = 5;

  private static final int LAYOUT_ITEMTHEME1 = 6;

  private static final int LAYOUT_ITEMTHEME2 = 7;

  private static final int LAYOUT_ACTACCOUNT = 8;

  private static final int LAYOUT_ACTBUY = 9;

  private static final int LAYOUT_ACTMUSIC = 10;

  private static final int LAYOUT_ACTWECHAT = 11;

  private static final int LAYOUT_DIALOGBUYFIRST = 12;

  private static final int LAYOUT_DIALOGEXIT = 13;

  private static final int LAYOUT_DIALOGMUSIC = 14;

  private static final int LAYOUT_ITEMMUSIC = 15;

  private static final int LAYOUT_ITEMPRICE = 16;

  private static final int LAYOUT_ITEMPRICEDOUBLE = 17;

  /**
   * Keyed by R.layout resource id, with the local code as value. The initial capacity of 17
   * matches the number of entries put below.
   */
  public static final SparseIntArray layoutIndex = new SparseIntArray(17);

  static {
    // To add a layout, four things must be added together: a constant, a put here, a case in
    // getDataBinder, and a tag entry in InnerLayoutIdLookup. If any one is left out, that layout
    // is either ignored or rejected.
    layoutIndex.put(R.layout.act_about, LAYOUT_ACTABOUT);
    layoutIndex.put(R.layout.act_main, LAYOUT_ACTMAIN);
    layoutIndex.put(R.layout.act_setting, LAYOUT_ACTSETTING);
    layoutIndex.put(R.layout.dialog_good, LAYOUT_DIALOGGOOD);
    layoutIndex.put(R.layout.item_bead, LAYOUT_ITEMBEAD);
    layoutIndex.put(R.layout.item_theme_1, LAYOUT_ITEMTHEME1);
    layoutIndex.put(R.layout.item_theme_2, LAYOUT_ITEMTHEME2);
    layoutIndex.put(R.layout.act_account, LAYOUT_ACTACCOUNT);
    layoutIndex.put(R.layout.act_buy, LAYOUT_ACTBUY);
    layoutIndex.put(R.layout.act_music, LAYOUT_ACTMUSIC);
    layoutIndex.put(R.layout.act_wechat, LAYOUT_ACTWECHAT);
    layoutIndex.put(R.layout.dialog_buy_first, LAYOUT_DIALOGBUYFIRST);
    layoutIndex.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    layoutIndex.put(R.layout.dialog_music, LAYOUT_DIALOGMUSIC);
    layoutIndex.put(R.layout.item_music, LAYOUT_ITEMMUSIC);
    layoutIndex.put(R.layout.item_price, LAYOUT_ITEMPRICE);
    layoutIndex.put(R.layout.item_price_double, LAYOUT_ITEMPRICEDOUBLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not listed here gives 0, so the block is skipped and the method returns null.
    // For example, a resource id from another module's layout ends at the final return null
    // without its tag ever being checked.
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so unrelated views are never
      // required to carry one. A null tag is a hard failure, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 17 codes has a case, and each case either returns or throws, so no listed
      // layout falls through to the final null. Trace: R.layout.act_about maps to 1, the tag must
      // equal "layout/act_about_0", and the result is an ActAboutBindingImpl. Any other tag throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTABOUT: {
          if ("layout/act_about_0".equals(tag)) {
            return new ActAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if ("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTING: {
          if ("layout/act_setting_0".equals(tag)) {
            return new ActSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOOD: {
          if ("layout/dialog_good_0".equals(tag)) {
            return new DialogGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBEAD: {
          if ("layout/item_bead_0".equals(tag)) {
            return new ItemBeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bead is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME1: {
          if ("layout/item_theme_1_0".equals(tag)) {
            return new ItemTheme1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME2: {
          if ("layout/item_theme_2_0".equals(tag)) {
            return new ItemTheme2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTACCOUNT: {
          if ("layout/act_account_0".equals(tag)) {
            return new ActAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTBUY: {
          if ("layout/act_buy_0".equals(tag)) {
            return new ActBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMUSIC: {
          if ("layout/act_music_0".equals(tag)) {
            return new ActMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWECHAT: {
          if ("layout/act_wechat_0".equals(tag)) {
            return new ActWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYFIRST: {
          if ("layout/dialog_buy_first_0".equals(tag)) {
            return new DialogBuyFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_first is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new DialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUSIC: {
          if ("layout/dialog_music_0".equals(tag)) {
            return new DialogMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSIC: {
          if ("layout/item_music_0".equals(tag)) {
            return new ItemMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRICE: {
          if ("layout/item_price_0".equals(tag)) {
            return new ItemPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRICEDOUBLE: {
          if ("layout/item_price_double_0".equals(tag)) {
            return new ItemPriceDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_double is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload handles layouts given as several root views. A null or empty array returns
    // null before any lookup, so views[0] below is always safe to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndex.get(layoutId);
    // For a known layout, only the first view's tag is checked, and only for null. No branch here
    // constructs a binding, so the method either throws or returns null.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for an unknown tag. Callers therefore cannot tell
    // the two cases apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. Checking for null before unboxing avoids a
    // NullPointerException. For example, "layout/act_main_0" gives R.layout.act_main, and
    // "layout/other_0" gives 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The result is passed straight from the table. Any id outside 0 to 19 returns null, because
    // SparseArray.get returns null for an absent key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of mappers added. The list keeps the order in which they
    // are added below, and a new instance of each mapper is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.rainy.base.ahzy.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    result.add(new com.rainy.mvvm.databinding.DataBinderMapperImpl());
    result.add(new com.rainy.ui_view.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-property ids 0 to 19 are dense, and names are in alphabetical order after "_all" at 0.
   * Since convertBrIdToString reads only this table, an id missing here cannot be turned into a
   * name by this mapper.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "descColor");
      sKeys.put(3, "detail");
      sKeys.put(4, "goneImage");
      sKeys.put(5, "goneRight");
      sKeys.put(6, "icon");
      sKeys.put(7, "isGone");
      sKeys.put(8, "item");
      sKeys.put(9, "lineColor");
      sKeys.put(10, "loadMoreState");
      sKeys.put(11, "onClickBack");
      sKeys.put(12, "onClickJump");
      sKeys.put(13, "page");
      sKeys.put(14, "shareVM");
      sKeys.put(15, "themeViewModel");
      sKeys.put(16, "title");
      sKeys.put(17, "titleColor");
      sKeys.put(18, "url");
      sKeys.put(19, "viewModel");
    }
  }

  /**
   * Maps each root-view tag to its layout resource id. It is the inverse of the tag checks in
   * getDataBinder, so every string here must match the literal in the matching case exactly. A
   * mismatch would let getLayoutId accept a tag that getDataBinder then rejects, or the other way
   * round.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/act_about_0", R.layout.act_about);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_setting_0", R.layout.act_setting);
      sKeys.put("layout/dialog_good_0", R.layout.dialog_good);
      sKeys.put("layout/item_bead_0", R.layout.item_bead);
      sKeys.put("layout/item_theme_1_0", R.layout.item_theme_1);
      sKeys.put("layout/item_theme_2_0", R.layout.item_theme_2);
      sKeys.put("layout/act_account_0", R.layout.act_account);
      sKeys.put("layout/act_buy_0", R.layout.act_buy);
      sKeys.put("layout/act_music_0", R.layout.act_music);
      sKeys.put("layout/act_wechat_0", R.layout.act_wechat);
      sKeys.put("layout/dialog_buy_first_0", R.layout.dialog_buy_first);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_music_0", R.layout.dialog_music);
      sKeys.put("layout/item_music_0", R.layout.item_music);
      sKeys.put("layout/item_price_0", R.layout.item_price);
      sKeys.put("layout/item_price_double_0", R.layout.item_price_double);
    }
  }
}
