/*
 * Binds the zkr_spede_fragment resource: a RelativeLayout root and one ListView, zkrSpedeListText.
 * inflate builds the tree and passes its root to bind. bind finds the list or throws with its
 * resource name.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class ZkrSpedeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView zkrSpedeListText;

  /**
   * Called only by bind, after the list lookup has succeeded.
   */
  private ZkrSpedeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView zkrSpedeListText) {
    this.rootView = rootView;
    this.zkrSpedeListText = zkrSpedeListText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ZkrSpedeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ZkrSpedeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the fragment layout's root; the parent only
    // informs LayoutParams.
    View root = inflater.inflate(R.layout.zkr_spede_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view under zkr_spede_list_text that is not a ListView raises ClassCastException.
   */
  @NonNull
  public static ZkrSpedeFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    // Only one id is searched, so a break always leaves id as R.id.zkr_spede_list_text.
    missingId: {
      id = R.id.zkr_spede_list_text;
      ListView zkrSpedeListText = ViewBindings.findChildViewById(rootView, id);
      if (zkrSpedeListText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ZkrSpedeFragmentBinding((RelativeLayout) rootView, zkrSpedeListText);
    }
    // Looks up the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
