/*
 * Binds the zkr_fragment resource: a RelativeLayout root holding the button counterBtn and the
 * list zkrListText. inflate builds the tree and hands its root to bind. bind finds both views, the
 * button first, or throws naming the one that is missing.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class ZkrFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button counterBtn;

  @NonNull
  public final ListView zkrListText;

  /**
   * Only bind calls this, and only after both lookups have found their views.
   */
  private ZkrFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button counterBtn,
      @NonNull ListView zkrListText) {
    this.rootView = rootView;
    this.counterBtn = counterBtn;
    this.zkrListText = zkrListText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller decides where the root goes.
   */
  @NonNull
  public static ZkrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ZkrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent is used only for
    // LayoutParams.
    View root = inflater.inflate(R.layout.zkr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the button and then the list. A wrong view class under either id throws
   * ClassCastException.
   */
  @NonNull
  public static ZkrFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    // At a break, id holds whichever of the two ids failed. For example, if the button is found
    // but the list is not, it is R.id.zkr_list_text.
    missingId: {
      id = R.id.counterBtn;
      Button counterBtn = ViewBindings.findChildViewById(rootView, id);
      if (counterBtn == null) {
        break missingId;
      }

      id = R.id.zkr_list_text;
      ListView zkrListText = ViewBindings.findChildViewById(rootView, id);
      if (zkrListText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root is another
      // class.
      return new ZkrFragmentBinding((RelativeLayout) rootView, counterBtn, zkrListText);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
