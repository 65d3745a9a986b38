/*
 * Binds the fragment_barnama layout, a RelativeLayout root with one LinearLayout, three TextViews
 * and three Buttons, to typed fields. Callers either inflate the layout or pass an existing root
 * to bind. bind looks up the seven ids in field order and builds the binding only when all are
 * present. The first absent id ends the search and is reported by name.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class FragmentBarnamaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All seven public fields are final and non-null, since the constructor is reachable only
   * through bind after each lookup has succeeded.
   */
  @NonNull
  public final LinearLayout barnamaLinear;

  @NonNull
  public final TextView barnamaText1;

  @NonNull
  public final TextView barnamaText2;

  @NonNull
  public final TextView barnamaText6;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button facebookButton;

  private FragmentBarnamaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout barnamaLinear, @NonNull TextView barnamaText1,
      @NonNull TextView barnamaText2, @NonNull TextView barnamaText6, @NonNull Button btnRate,
      @NonNull Button btnShare, @NonNull Button facebookButton) {
    this.rootView = rootView;
    this.barnamaLinear = barnamaLinear;
    this.barnamaText1 = barnamaText1;
    this.barnamaText2 = barnamaText2;
    this.barnamaText6 = barnamaText6;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.facebookButton = facebookButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, so
   * they are dropped.
   */
  @NonNull
  public static FragmentBarnamaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarnamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; when asked to attach, the root
    // is added to parent afterwards, which needs a non-null parent, and bind still sees the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_barnama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarnamaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If, for instance, btn_share were absent, id would hold R.id.btn_share at the break and
    // facebook_button would never be looked up.
    missingId: {
      id = R.id.barnama_linear;
      LinearLayout barnamaLinear = ViewBindings.findChildViewById(rootView, id);
      if (barnamaLinear == null) {
        break missingId;
      }

      id = R.id.barnama_text1;
      TextView barnamaText1 = ViewBindings.findChildViewById(rootView, id);
      if (barnamaText1 == null) {
        break missingId;
      }

      id = R.id.barnama_text2;
      TextView barnamaText2 = ViewBindings.findChildViewById(rootView, id);
      if (barnamaText2 == null) {
        break missingId;
      }

      id = R.id.barnama_text6;
      TextView barnamaText6 = ViewBindings.findChildViewById(rootView, id);
      if (barnamaText6 == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the view given to bind is a
      // RelativeLayout.
      return new FragmentBarnamaBinding((RelativeLayout) rootView, barnamaLinear, barnamaText1,
          barnamaText2, barnamaText6, btnRate, btnShare, facebookButton);
    }
    // The exception reports the full resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
