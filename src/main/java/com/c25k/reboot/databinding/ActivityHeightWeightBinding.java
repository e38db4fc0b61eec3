/*
 * Exposes the views of the activity_height_weight layout as typed fields, so callers need no id
 * lookups or casts of their own. The layout can be inflated through either inflate overload, or an
 * existing root can be wrapped with bind. The path is always inflate, then bind, then the private
 * constructor: bind resolves each required child by id, and only when all are found does it build
 * the immutable holder. A failed lookup stops bind at once and throws a NullPointerException
 * naming that child's resource. The ScrollView root serves both as the binding's root and as one
 * of its named fields.
 */
package com.c25k.reboot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c25k.reboot.R;
import com.c25k.reboot.view.CustomSoundImageView;
import com.c25k.reboot.view.CustomisedSwitch;

/**
 * Instances are created only by bind, and every field is final. The holder therefore reflects the
 * view tree as it was at bind time; views added or replaced later are not seen through these
 * fields.
 */
public final class ActivityHeightWeightBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same ScrollView object as
   * heightWeightScreenRootView, because bind casts the one root view for both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The close button uses the project's own CustomSoundImageView type. If the layout's view under
   * this id is not of that class, bind fails on its implicit cast rather than yielding a null
   * field.
   */
  @NonNull
  public final CustomSoundImageView heightWeightScreenCloseImageView;

  @NonNull
  public final ConstraintLayout heightWeightScreenHeightContainerLayout;

  @NonNull
  public final EditText heightWeightScreenHeightEditText;

  @NonNull
  public final RelativeLayout heightWeightScreenHeightHeaderContainerLayout;

  @NonNull
  public final ImageView heightWeightScreenHeightIconImageView;

  @NonNull
  public final LinearLayout heightWeightScreenHeightInputContainer;

  /**
   * The height group has this second edit text and its own unit label, but the weight group has
   * neither. Code that handles both groups together cannot treat them as symmetric.
   */
  @NonNull
  public final EditText heightWeightScreenHeightSecondaryEditText;

  @NonNull
  public final AppCompatTextView heightWeightScreenHeightSecondaryUnitTextView;

  /**
   * Separators are typed as plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View heightWeightScreenHeightSeparatorView;

  /**
   * Each of the height and weight groups has its own CustomisedSwitch. Both are required by bind,
   * like every other field.
   */
  @NonNull
  public final CustomisedSwitch heightWeightScreenHeightSwitch;

  @NonNull
  public final AppCompatTextView heightWeightScreenHeightTitleTextView;

  @NonNull
  public final AppCompatTextView heightWeightScreenHeightUnitTextView;

  @NonNull
  public final ImageView heightWeightScreenInfoImageView;

  /**
   * This field is not found by id. It holds the binding root itself, cast to ScrollView, so a
   * layout change that gives the root a different class breaks bind.
   */
  @NonNull
  public final ScrollView heightWeightScreenRootView;

  @NonNull
  public final AppCompatTextView heightWeightScreenSaveTextView;

  @NonNull
  public final ConstraintLayout heightWeightScreenSensitivityContainerLayout;

  @NonNull
  public final RelativeLayout heightWeightScreenSensitivityHeaderContainerLayout;

  @NonNull
  public final ImageView heightWeightScreenSensitivityIconImageView;

  /**
   * The only SeekBar in the binding; the sensitivity group's title, icon, header and separator sit
   * beside it.
   */
  @NonNull
  public final SeekBar heightWeightScreenSensitivitySeekBar;

  @NonNull
  public final View heightWeightScreenSensitivitySeparatorView;

  @NonNull
  public final AppCompatTextView heightWeightScreenSensitivityTitleTextView;

  @NonNull
  public final AppCompatTextView heightWeightScreenTitleTextView;

  @NonNull
  public final ConstraintLayout heightWeightScreenToolbar;

  @NonNull
  public final ConstraintLayout heightWeightScreenWeightContainerLayout;

  @NonNull
  public final EditText heightWeightScreenWeightEditText;

  @NonNull
  public final RelativeLayout heightWeightScreenWeightHeaderContainerLayout;

  @NonNull
  public final ImageView heightWeightScreenWeightIconImageView;

  @NonNull
  public final LinearLayout heightWeightScreenWeightInputContainer;

  @NonNull
  public final View heightWeightScreenWeightSeparatorView;

  @NonNull
  public final CustomisedSwitch heightWeightScreenWeightSwitch;

  @NonNull
  public final AppCompatTextView heightWeightScreenWeightTitleTextView;

  @NonNull
  public final AppCompatTextView heightWeightScreenWeightUnitTextView;

  private ActivityHeightWeightBinding(@NonNull ScrollView rootView,
      @NonNull CustomSoundImageView heightWeightScreenCloseImageView,
      @NonNull ConstraintLayout heightWeightScreenHeightContainerLayout,
      @NonNull EditText heightWeightScreenHeightEditText,
      @NonNull RelativeLayout heightWeightScreenHeightHeaderContainerLayout,
      @NonNull ImageView heightWeightScreenHeightIconImageView,
      @NonNull LinearLayout heightWeightScreenHeightInputContainer,
      @NonNull EditText heightWeightScreenHeightSecondaryEditText,
      @NonNull AppCompatTextView heightWeightScreenHeightSecondaryUnitTextView,
      @NonNull View heightWeightScreenHeightSeparatorView,
      @NonNull CustomisedSwitch heightWeightScreenHeightSwitch,
      @NonNull AppCompatTextView heightWeightScreenHeightTitleTextView,
      @NonNull AppCompatTextView heightWeightScreenHeightUnitTextView,
      @NonNull ImageView heightWeightScreenInfoImageView,
      @NonNull ScrollView heightWeightScreenRootView,
      @NonNull AppCompatTextView heightWeightScreenSaveTextView,
      @NonNull ConstraintLayout heightWeightScreenSensitivityContainerLayout,
      @NonNull RelativeLayout heightWeightScreenSensitivityHeaderContainerLayout,
      @NonNull ImageView heightWeightScreenSensitivityIconImageView,
      @NonNull SeekBar heightWeightScreenSensitivitySeekBar,
      @NonNull View heightWeightScreenSensitivitySeparatorView,
      @NonNull AppCompatTextView heightWeightScreenSensitivityTitleTextView,
      @NonNull AppCompatTextView heightWeightScreenTitleTextView,
      @NonNull ConstraintLayout heightWeightScreenToolbar,
      @NonNull ConstraintLayout heightWeightScreenWeightContainerLayout,
      @NonNull EditText heightWeightScreenWeightEditText,
      @NonNull RelativeLayout heightWeightScreenWeightHeaderContainerLayout,
      @NonNull ImageView heightWeightScreenWeightIconImageView,
      @NonNull LinearLayout heightWeightScreenWeightInputContainer,
      @NonNull View heightWeightScreenWeightSeparatorView,
      @NonNull CustomisedSwitch heightWeightScreenWeightSwitch,
      @NonNull AppCompatTextView heightWeightScreenWeightTitleTextView,
      @NonNull AppCompatTextView heightWeightScreenWeightUnitTextView) {
    // Plain stores with no validation. Any null check belongs in bind, because this constructor
    // trusts its caller completely.
    this.rootView = rootView;
    this.heightWeightScreenCloseImageView = heightWeightScreenCloseImageView;
    this.heightWeightScreenHeightContainerLayout = heightWeightScreenHeightContainerLayout;
    this.heightWeightScreenHeightEditText = heightWeightScreenHeightEditText;
    this.heightWeightScreenHeightHeaderContainerLayout = heightWeightScreenHeightHeaderContainerLayout;
    this.heightWeightScreenHeightIconImageView = heightWeightScreenHeightIconImageView;
    this.heightWeightScreenHeightInputContainer = heightWeightScreenHeightInputContainer;
    this.heightWeightScreenHeightSecondaryEditText = heightWeightScreenHeightSecondaryEditText;
    this.heightWeightScreenHeightSecondaryUnitTextView = heightWeightScreenHeightSecondaryUnitTextView;
    this.heightWeightScreenHeightSeparatorView = heightWeightScreenHeightSeparatorView;
    this.heightWeightScreenHeightSwitch = heightWeightScreenHeightSwitch;
    this.heightWeightScreenHeightTitleTextView = heightWeightScreenHeightTitleTextView;
    this.heightWeightScreenHeightUnitTextView = heightWeightScreenHeightUnitTextView;
    this.heightWeightScreenInfoImageView = heightWeightScreenInfoImageView;
    // After this line, rootView and heightWeightScreenRootView refer to one object. Replacing one
    // of them in a layout edit needs the other kept consistent.
    this.heightWeightScreenRootView = heightWeightScreenRootView;
    this.heightWeightScreenSaveTextView = heightWeightScreenSaveTextView;
    this.heightWeightScreenSensitivityContainerLayout = heightWeightScreenSensitivityContainerLayout;
    this.heightWeightScreenSensitivityHeaderContainerLayout = heightWeightScreenSensitivityHeaderContainerLayout;
    this.heightWeightScreenSensitivityIconImageView = heightWeightScreenSensitivityIconImageView;
    this.heightWeightScreenSensitivitySeekBar = heightWeightScreenSensitivitySeekBar;
    this.heightWeightScreenSensitivitySeparatorView = heightWeightScreenSensitivitySeparatorView;
    this.heightWeightScreenSensitivityTitleTextView = heightWeightScreenSensitivityTitleTextView;
    this.heightWeightScreenTitleTextView = heightWeightScreenTitleTextView;
    this.heightWeightScreenToolbar = heightWeightScreenToolbar;
    this.heightWeightScreenWeightContainerLayout = heightWeightScreenWeightContainerLayout;
    this.heightWeightScreenWeightEditText = heightWeightScreenWeightEditText;
    this.heightWeightScreenWeightHeaderContainerLayout = heightWeightScreenWeightHeaderContainerLayout;
    this.heightWeightScreenWeightIconImageView = heightWeightScreenWeightIconImageView;
    this.heightWeightScreenWeightInputContainer = heightWeightScreenWeightInputContainer;
    this.heightWeightScreenWeightSeparatorView = heightWeightScreenWeightSeparatorView;
    this.heightWeightScreenWeightSwitch = heightWeightScreenWeightSwitch;
    this.heightWeightScreenWeightTitleTextView = heightWeightScreenWeightTitleTextView;
    this.heightWeightScreenWeightUnitTextView = heightWeightScreenWeightUnitTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows ViewBinding's View return type to ScrollView. Callers get the concrete root without
    // a cast.
    return rootView;
  }

  @NonNull
  public static ActivityHeightWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The returned root is detached, and the
    // caller has to place it in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent still
    // supplies layout parameters for the root, and attaching is done separately below, so the root
    // passed to bind is the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_height_weight, parent, false);
    // With attachToParent true, parent must not be null, since parent.addView would then throw
    // NullPointerException. Attaching happens before bind, so a missing child is reported only
    // after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever overload was used, the view tree goes through the same id checks in bind.
    return bind(root);
  }

  /**
   * rootView must be the root of a tree with this layout's children, and must itself be a
   * ScrollView. A missing child ends in NullPointerException. A root of another class ends in
   * ClassCastException, but only once the twelve lookups before the root cast have all succeeded.
   */
  @NonNull
  public static ActivityHeightWeightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // The return statement sits inside the block, so control only reaches the code after it
    // through a break. Each break leaves id holding the resource id of the lookup that just
    // failed.
    missingId: {
      // Lookups run in the same order as the fields, and the first failure wins. If both the close
      // button and the save text were missing, only the close button's id would appear in the
      // message, and the later checks would not run.
      id = R.id.heightWeightScreenCloseImageView;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. Its generic result is cast to the variable's type, so a view with this id but a
      // different class throws ClassCastException here instead of taking the null branch.
      CustomSoundImageView heightWeightScreenCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenCloseImageView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenHeightContainerLayout;
      ConstraintLayout heightWeightScreenHeightContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenHeightContainerLayout == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenHeightEditText;
      EditText heightWeightScreenHeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenHeightEditText == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenHeightHeaderContainerLayout;
      RelativeLayout heightWeightScreenHeightHeaderContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenHeightHeaderContainerLayout == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenHeightIconImageView;
      ImageView heightWeightScreenHeightIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenHeightIconImageView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenHeightInputContainer;
      LinearLayout heightWeightScreenHeightInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenHeightInputContainer == null) {
        break missingId;
      }

      // The secondary height field is checked like the others. A layout variant that drops it
      // makes bind throw for the whole screen, not just leave this one field empty.
      id = R.id.heightWeightScreenHeightSecondaryEditText;
      EditText heightWeightScreenHeightSecondaryEditText = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenHeightSecondaryEditText == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenHeightSecondaryUnitTextView;
      AppCompatTextView heightWeightScreenHeightSecondaryUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenHeightSecondaryUnitTextView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenHeightSeparatorView;
      View heightWeightScreenHeightSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenHeightSeparatorView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenHeightSwitch;
      CustomisedSwitch heightWeightScreenHeightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenHeightSwitch == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenHeightTitleTextView;
      AppCompatTextView heightWeightScreenHeightTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenHeightTitleTextView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenHeightUnitTextView;
      AppCompatTextView heightWeightScreenHeightUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenHeightUnitTextView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenInfoImageView;
      ImageView heightWeightScreenInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenInfoImageView == null) {
        break missingId;
      }

      // This is the only field taken without a lookup or null check. It is a direct cast of the
      // root, so a root that is not a ScrollView fails here with ClassCastException, not with the
      // missing-view message.
      ScrollView heightWeightScreenRootView = (ScrollView) rootView;

      id = R.id.heightWeightScreenSaveTextView;
      AppCompatTextView heightWeightScreenSaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenSaveTextView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenSensitivityContainerLayout;
      ConstraintLayout heightWeightScreenSensitivityContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenSensitivityContainerLayout == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenSensitivityHeaderContainerLayout;
      RelativeLayout heightWeightScreenSensitivityHeaderContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenSensitivityHeaderContainerLayout == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenSensitivityIconImageView;
      ImageView heightWeightScreenSensitivityIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenSensitivityIconImageView == null) {
        break missingId;
      }

      // A null check on the SeekBar works like the others. A bar with this id that is not a
      // SeekBar fails at the cast instead.
      id = R.id.heightWeightScreenSensitivitySeekBar;
      SeekBar heightWeightScreenSensitivitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenSensitivitySeekBar == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenSensitivitySeparatorView;
      View heightWeightScreenSensitivitySeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenSensitivitySeparatorView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenSensitivityTitleTextView;
      AppCompatTextView heightWeightScreenSensitivityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenSensitivityTitleTextView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenTitleTextView;
      AppCompatTextView heightWeightScreenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenTitleTextView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenToolbar;
      ConstraintLayout heightWeightScreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenToolbar == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenWeightContainerLayout;
      ConstraintLayout heightWeightScreenWeightContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenWeightContainerLayout == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenWeightEditText;
      EditText heightWeightScreenWeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenWeightEditText == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenWeightHeaderContainerLayout;
      RelativeLayout heightWeightScreenWeightHeaderContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenWeightHeaderContainerLayout == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenWeightIconImageView;
      ImageView heightWeightScreenWeightIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenWeightIconImageView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenWeightInputContainer;
      LinearLayout heightWeightScreenWeightInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenWeightInputContainer == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenWeightSeparatorView;
      View heightWeightScreenWeightSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenWeightSeparatorView == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenWeightSwitch;
      CustomisedSwitch heightWeightScreenWeightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenWeightSwitch == null) {
        break missingId;
      }

      id = R.id.heightWeightScreenWeightTitleTextView;
      AppCompatTextView heightWeightScreenWeightTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenWeightTitleTextView == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all thirty-one id lookups found a
      // view of the expected type.
      id = R.id.heightWeightScreenWeightUnitTextView;
      AppCompatTextView heightWeightScreenWeightUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightScreenWeightUnitTextView == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field. Both casts act on the same
      // object, so either one succeeding means the other does too.
      return new ActivityHeightWeightBinding((ScrollView) rootView,
          heightWeightScreenCloseImageView, heightWeightScreenHeightContainerLayout,
          heightWeightScreenHeightEditText, heightWeightScreenHeightHeaderContainerLayout,
          heightWeightScreenHeightIconImageView, heightWeightScreenHeightInputContainer,
          heightWeightScreenHeightSecondaryEditText, heightWeightScreenHeightSecondaryUnitTextView,
          heightWeightScreenHeightSeparatorView, heightWeightScreenHeightSwitch,
          heightWeightScreenHeightTitleTextView, heightWeightScreenHeightUnitTextView,
          heightWeightScreenInfoImageView, heightWeightScreenRootView, heightWeightScreenSaveTextView,
          heightWeightScreenSensitivityContainerLayout,
          heightWeightScreenSensitivityHeaderContainerLayout,
          heightWeightScreenSensitivityIconImageView, heightWeightScreenSensitivitySeekBar,
          heightWeightScreenSensitivitySeparatorView, heightWeightScreenSensitivityTitleTextView,
          heightWeightScreenTitleTextView, heightWeightScreenToolbar,
          heightWeightScreenWeightContainerLayout, heightWeightScreenWeightEditText,
          heightWeightScreenWeightHeaderContainerLayout, heightWeightScreenWeightIconImageView,
          heightWeightScreenWeightInputContainer, heightWeightScreenWeightSeparatorView,
          heightWeightScreenWeightSwitch, heightWeightScreenWeightTitleTextView,
          heightWeightScreenWeightUnitTextView);
    }
    // Reached only through a break. getResourceName turns the failed id back into its
    // package:type/entry name, so the message shows which layout id is absent, for example one
    // ending in id/heightWeightScreenSaveTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException matches the @NonNull contract of the fields. A caller sees the
    // failure at bind time instead of when it later touches an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
