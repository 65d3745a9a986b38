/*
 * Binds the dua_text_fragment layout: a RelativeLayout root holding one required TextView,
 * duaTextView, which bind finds after either inflate overload has inflated the layout.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class DuaTextFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView duaTextView;

  private DuaTextFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView duaTextView) {
    this.rootView = rootView;
    this.duaTextView = duaTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied against any container.
   */
  @NonNull
  public static DuaTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dua_text_fragment, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaTextFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // With a single lookup, any failure reports dua_text_view, in a message ending in
    // :id/dua_text_view.
    missingId: {
      id = R.id.dua_text_view;
      TextView duaTextView = ViewBindings.findChildViewById(rootView, id);
      if (duaTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is called on a view that is not a
      // RelativeLayout.
      return new DuaTextFragmentBinding((RelativeLayout) rootView, duaTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
