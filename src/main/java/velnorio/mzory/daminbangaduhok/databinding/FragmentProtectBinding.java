/*
 * Binds the fragment_protect layout, a RelativeLayout root with two TextViews and one Button, so
 * callers use prot1, prot2 and protSetting directly. bind checks these three ids in that order and
 * throws on the first one missing.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class FragmentProtectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are final and set only by the private constructor, which bind calls after all three
   * lookups succeed, so none is null.
   */
  @NonNull
  public final TextView prot1;

  @NonNull
  public final TextView prot2;

  @NonNull
  public final Button protSetting;

  private FragmentProtectBinding(@NonNull RelativeLayout rootView, @NonNull TextView prot1,
      @NonNull TextView prot2, @NonNull Button protSetting) {
    this.rootView = rootView;
    this.prot1 = prot1;
    this.prot2 = prot2;
    this.protSetting = protSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind receives the layout root; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProtectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // A missing prot_2 ends the block with id set to R.id.prot_2, giving a message that ends in
    // :id/prot_2; protSetting is then never looked up.
    missingId: {
      id = R.id.prot_1;
      TextView prot1 = ViewBindings.findChildViewById(rootView, id);
      if (prot1 == null) {
        break missingId;
      }

      id = R.id.prot_2;
      TextView prot2 = ViewBindings.findChildViewById(rootView, id);
      if (prot2 == null) {
        break missingId;
      }

      id = R.id.prot_setting;
      Button protSetting = ViewBindings.findChildViewById(rootView, id);
      if (protSetting == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentProtectBinding((RelativeLayout) rootView, prot1, prot2, protSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
