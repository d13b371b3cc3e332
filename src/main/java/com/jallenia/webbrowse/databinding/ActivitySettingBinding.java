/*
 * Abstract binding for a settings screen that holds fourteen numbered row layouts, fifteen icons,
 * five switches, three text views and two dividers. The constructor stores all 39 views in final
 * fields in one fixed positional order and passes 0 to super, so no observable fields are tracked.
 * A concrete subclass must supply every view in that order. Most neighbouring parameters share a
 * type, so a wrong order still compiles and silently binds the wrong views.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final ImageView eighthIcon;

  /**
   * extraIcon sits between eighthIcon and ninthIcon in both the field list and the constructor
   * parameters, so it is the ninth ImageView argument, not the fifteenth.
   */
  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final ImageView ninthIcon;

  @NonNull
  public final ImageView tenthIcon;

  @NonNull
  public final ImageView eleventhIcon;

  @NonNull
  public final ImageView twelfthIcon;

  @NonNull
  public final ImageView thirteenthIcon;

  @NonNull
  public final ImageView fourteenthIcon;

  @NonNull
  public final LinearLayoutCompat firstRow;

  @NonNull
  public final LinearLayoutCompat secondRow;

  @NonNull
  public final LinearLayoutCompat thirdRow;

  @NonNull
  public final LinearLayoutCompat fourthRow;

  @NonNull
  public final LinearLayoutCompat fifthRow;

  @NonNull
  public final LinearLayoutCompat sixthRow;

  @NonNull
  public final LinearLayoutCompat seventhRow;

  @NonNull
  public final LinearLayoutCompat eighthRow;

  @NonNull
  public final LinearLayoutCompat ninthRow;

  @NonNull
  public final LinearLayoutCompat tenthRow;

  @NonNull
  public final LinearLayoutCompat eleventhRow;

  @NonNull
  public final LinearLayoutCompat twelfthRow;

  @NonNull
  public final LinearLayoutCompat thirteenthRow;

  @NonNull
  public final LinearLayoutCompat fourteenthRow;

  /**
   * The switches use the kyleduo SwitchButton widget rather than a platform switch, so any code
   * that reads or sets their state goes through that class.
   */
  @NonNull
  public final SwitchButton firstSwitch;

  @NonNull
  public final SwitchButton secondSwitch;

  @NonNull
  public final SwitchButton thirdSwitch;

  @NonNull
  public final SwitchButton fourthSwitch;

  @NonNull
  public final SwitchButton fifthSwitch;

  /**
   * topDivider and bottomDivider are typed as plain View, so any view class in the layout
   * satisfies them.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final View bottomDivider;

  public ActivitySettingBinding(Object _bindingComponent, View _root,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon, ImageView eighthIcon,
      ImageView extraIcon, ImageView ninthIcon, ImageView tenthIcon, ImageView eleventhIcon,
      ImageView twelfthIcon, ImageView thirteenthIcon, ImageView fourteenthIcon,
      LinearLayoutCompat firstRow, LinearLayoutCompat secondRow, LinearLayoutCompat thirdRow,
      LinearLayoutCompat fourthRow, LinearLayoutCompat fifthRow, LinearLayoutCompat sixthRow,
      LinearLayoutCompat seventhRow, LinearLayoutCompat eighthRow, LinearLayoutCompat ninthRow,
      LinearLayoutCompat tenthRow, LinearLayoutCompat eleventhRow, LinearLayoutCompat twelfthRow,
      LinearLayoutCompat thirteenthRow, LinearLayoutCompat fourteenthRow, SwitchButton firstSwitch,
      SwitchButton secondSwitch, SwitchButton thirdSwitch, SwitchButton fourthSwitch,
      SwitchButton fifthSwitch, View topDivider, TextView firstText, TextView secondText,
      TextView thirdText, View bottomDivider) {
    // 0 is the number of observable fields this binding listens to.
    super(_bindingComponent, _root, 0);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.extraIcon = extraIcon;
    this.ninthIcon = ninthIcon;
    this.tenthIcon = tenthIcon;
    this.eleventhIcon = eleventhIcon;
    this.twelfthIcon = twelfthIcon;
    this.thirteenthIcon = thirteenthIcon;
    this.fourteenthIcon = fourteenthIcon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.ninthRow = ninthRow;
    this.tenthRow = tenthRow;
    this.eleventhRow = eleventhRow;
    this.twelfthRow = twelfthRow;
    this.thirteenthRow = thirteenthRow;
    this.fourteenthRow = fourteenthRow;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.fifthSwitch = fifthSwitch;
    // The dividers are assigned in parameter order, with the three text views between them,
    // matching the field layout.
    this.topDivider = topDivider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.bottomDivider = bottomDivider;
  }
}
