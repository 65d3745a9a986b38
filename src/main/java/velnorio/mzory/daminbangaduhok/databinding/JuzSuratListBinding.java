/*
 * Binds a layout whose root is itself a single TextView, so bind does no child lookup and exposes
 * the root a second time as label.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnorio.mzory.daminbangaduhok.R;

public final class JuzSuratListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private JuzSuratListBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JuzSuratListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuzSuratListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.juz_surat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuzSuratListBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, because with no child lookups nothing earlier would touch
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label and rootView end up as the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView label = (TextView) rootView;

    return new JuzSuratListBinding((TextView) rootView, label);
  }
}
