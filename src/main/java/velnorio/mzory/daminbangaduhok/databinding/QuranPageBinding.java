/*
 * Binds the Quran page layout, a LinearLayout wrapping the single textAya view that bind must find
 * before a binding is returned.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class QuranPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAya;

  private QuranPageBinding(@NonNull LinearLayout rootView, @NonNull TextView textAya) {
    this.rootView = rootView;
    this.textAya = textAya;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind, and parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.quran_page, parent, false);
    // Needs a non-null parent when attachToParent is true, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textAya;
      TextView textAya = ViewBindings.findChildViewById(rootView, id);
      if (textAya == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's LinearLayout root; any other type
      // throws ClassCastException.
      return new QuranPageBinding((LinearLayout) rootView, textAya);
    }
    // With one lookup, id here is always R.id.textAya, rendered as its package:id/textAya style
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
