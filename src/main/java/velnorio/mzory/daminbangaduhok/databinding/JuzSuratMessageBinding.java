/*
 * Binds the juz/surat message layout, a LinearLayout holding a change button and a list view, to
 * typed fields. inflate builds the tree and delegates to bind. bind finds the button first and the
 * list second, and throws naming whichever of the two is missing first.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class JuzSuratMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button juzSuratChangebtn;

  @NonNull
  public final ListView juzSuratList;

  private JuzSuratMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Button juzSuratChangebtn, @NonNull ListView juzSuratList) {
    this.rootView = rootView;
    this.juzSuratChangebtn = juzSuratChangebtn;
    this.juzSuratList = juzSuratList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuzSuratMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuzSuratMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind expects, while parent still provides
    // its layout params.
    View root = inflater.inflate(R.layout.juz_surat_message, parent, false);
    // A true attachToParent requires parent to be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JuzSuratMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.juz_surat_changebtn;
      Button juzSuratChangebtn = ViewBindings.findChildViewById(rootView, id);
      if (juzSuratChangebtn == null) {
        break missingId;
      }

      id = R.id.juz_surat_list;
      ListView juzSuratList = ViewBindings.findChildViewById(rootView, id);
      if (juzSuratList == null) {
        break missingId;
      }

      // The cast needs the bound view to be the layout's LinearLayout root; other view types throw
      // ClassCastException.
      return new JuzSuratMessageBinding((LinearLayout) rootView, juzSuratChangebtn, juzSuratList);
    }
    // If the button is absent, id still holds juz_surat_changebtn and the list is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
