/*
 * Holds typed references to the views of the bangdan_fragment layout, whose root must be a
 * RelativeLayout, so callers reach its switches, setting buttons, number pickers and text views
 * without their own lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child id in a fixed order and only then calls the private
 * constructor. An instance keeps no state beyond these final references, so it stays valid as long
 * as the view tree it was built from.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.travijuu.numberpicker.library.NumberPicker;

import velnorio.mzory.daminbangaduhok.R;

public final class BangdanFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; callers attach or return this view, not the
   * binding itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and is set only after bind has found its view, so none is null on
   * a built instance; a renamed or deleted id in the layout shows up as an exception in bind,
   * never as a null here.
   */
  @NonNull
  public final LinearLayout Linearspeda;

  @NonNull
  public final Switch ashaSwitch;

  @NonNull
  public final Button btnAshaSetting;

  @NonNull
  public final Button btnEvarSetting;

  @NonNull
  public final Button btnMaxrabSetting;

  @NonNull
  public final Button btnNivroSetting;

  @NonNull
  public final Button btnSpedaSetting;

  @NonNull
  public final Switch evarSwitch;

  @NonNull
  public final Switch maxrabSwitch;

  @NonNull
  public final Switch nivroSwitch;

  /**
   * bind assigns the found view straight to this picker type, so a view of another class at that
   * id fails with a ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final NumberPicker numberPickeras;

  @NonNull
  public final NumberPicker numberPickerev;

  @NonNull
  public final NumberPicker numberPickerma;

  @NonNull
  public final NumberPicker numberPickerni;

  @NonNull
  public final NumberPicker numberPickersp;

  @NonNull
  public final Switch spedaSwitch;

  @NonNull
  public final TextView tasha;

  @NonNull
  public final TextView tevar;

  @NonNull
  public final TextView tmaxrab;

  @NonNull
  public final TextView tnivro;

  @NonNull
  public final TextView tspeda;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BangdanFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout Linearspeda, @NonNull Switch ashaSwitch,
      @NonNull Button btnAshaSetting, @NonNull Button btnEvarSetting,
      @NonNull Button btnMaxrabSetting, @NonNull Button btnNivroSetting,
      @NonNull Button btnSpedaSetting, @NonNull Switch evarSwitch, @NonNull Switch maxrabSwitch,
      @NonNull Switch nivroSwitch, @NonNull NumberPicker numberPickeras,
      @NonNull NumberPicker numberPickerev, @NonNull NumberPicker numberPickerma,
      @NonNull NumberPicker numberPickerni, @NonNull NumberPicker numberPickersp,
      @NonNull Switch spedaSwitch, @NonNull TextView tasha, @NonNull TextView tevar,
      @NonNull TextView tmaxrab, @NonNull TextView tnivro, @NonNull TextView tspeda) {
    this.rootView = rootView;
    this.Linearspeda = Linearspeda;
    this.ashaSwitch = ashaSwitch;
    this.btnAshaSetting = btnAshaSetting;
    this.btnEvarSetting = btnEvarSetting;
    this.btnMaxrabSetting = btnMaxrabSetting;
    this.btnNivroSetting = btnNivroSetting;
    this.btnSpedaSetting = btnSpedaSetting;
    this.evarSwitch = evarSwitch;
    this.maxrabSwitch = maxrabSwitch;
    this.nivroSwitch = nivroSwitch;
    this.numberPickeras = numberPickeras;
    this.numberPickerev = numberPickerev;
    this.numberPickerma = numberPickerma;
    this.numberPickerni = numberPickerni;
    this.numberPickersp = numberPickersp;
    this.spedaSwitch = spedaSwitch;
    this.tasha = tasha;
    this.tevar = tevar;
    this.tmaxrab = tmaxrab;
    this.tnivro = tnivro;
    this.tspeda = tspeda;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflater has nothing to resolve the root's
   * layout_ attributes against and drops them; use the three-argument form when the container is
   * known.
   */
  @NonNull
  public static BangdanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BangdanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root rather than parent;
    // parent only supplies layout params, and attaching is done separately below so bind still
    // receives the layout root.
    View root = inflater.inflate(R.layout.bangdan_fragment, parent, false);
    // With attachToParent true, parent must not be null, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BangdanFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id always holds the last id tried, so after a break it names exactly the view that was
    // missing; views after it are never looked up.
    missingId: {
      id = R.id.Linearspeda;
      // findChildViewById searches the views below rootView and returns null when none has the id,
      // which is the only case that breaks out of the block.
      LinearLayout Linearspeda = ViewBindings.findChildViewById(rootView, id);
      if (Linearspeda == null) {
        break missingId;
      }

      id = R.id.asha_switch;
      Switch ashaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ashaSwitch == null) {
        break missingId;
      }

      id = R.id.btn_asha_setting;
      Button btnAshaSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnAshaSetting == null) {
        break missingId;
      }

      id = R.id.btn_evar_setting;
      Button btnEvarSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnEvarSetting == null) {
        break missingId;
      }

      id = R.id.btn_maxrab_setting;
      Button btnMaxrabSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxrabSetting == null) {
        break missingId;
      }

      id = R.id.btn_nivro_setting;
      Button btnNivroSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnNivroSetting == null) {
        break missingId;
      }

      id = R.id.btn_speda_setting;
      Button btnSpedaSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSpedaSetting == null) {
        break missingId;
      }

      id = R.id.evar_switch;
      Switch evarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (evarSwitch == null) {
        break missingId;
      }

      id = R.id.maxrab_switch;
      Switch maxrabSwitch = ViewBindings.findChildViewById(rootView, id);
      if (maxrabSwitch == null) {
        break missingId;
      }

      id = R.id.nivro_switch;
      Switch nivroSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nivroSwitch == null) {
        break missingId;
      }

      id = R.id.number_pickeras;
      NumberPicker numberPickeras = ViewBindings.findChildViewById(rootView, id);
      if (numberPickeras == null) {
        break missingId;
      }

      id = R.id.number_pickerev;
      NumberPicker numberPickerev = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerev == null) {
        break missingId;
      }

      id = R.id.number_pickerma;
      NumberPicker numberPickerma = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerma == null) {
        break missingId;
      }

      id = R.id.number_pickerni;
      NumberPicker numberPickerni = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerni == null) {
        break missingId;
      }

      id = R.id.number_pickersp;
      NumberPicker numberPickersp = ViewBindings.findChildViewById(rootView, id);
      if (numberPickersp == null) {
        break missingId;
      }

      id = R.id.speda_switch;
      Switch spedaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spedaSwitch == null) {
        break missingId;
      }

      id = R.id.tasha;
      TextView tasha = ViewBindings.findChildViewById(rootView, id);
      if (tasha == null) {
        break missingId;
      }

      id = R.id.tevar;
      TextView tevar = ViewBindings.findChildViewById(rootView, id);
      if (tevar == null) {
        break missingId;
      }

      id = R.id.tmaxrab;
      TextView tmaxrab = ViewBindings.findChildViewById(rootView, id);
      if (tmaxrab == null) {
        break missingId;
      }

      id = R.id.tnivro;
      TextView tnivro = ViewBindings.findChildViewById(rootView, id);
      if (tnivro == null) {
        break missingId;
      }

      id = R.id.tspeda;
      TextView tspeda = ViewBindings.findChildViewById(rootView, id);
      if (tspeda == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new BangdanFragmentBinding((RelativeLayout) rootView, Linearspeda, ashaSwitch,
          btnAshaSetting, btnEvarSetting, btnMaxrabSetting, btnNivroSetting, btnSpedaSetting,
          evarSwitch, maxrabSwitch, nivroSwitch, numberPickeras, numberPickerev, numberPickerma,
          numberPickerni, numberPickersp, spedaSwitch, tasha, tevar, tmaxrab, tnivro, tspeda);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tspeda gives
    // a message ending in :id/tspeda instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
