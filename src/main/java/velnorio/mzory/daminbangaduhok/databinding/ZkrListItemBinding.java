/*
 * Binds the zkr_list_item resource: a RelativeLayout root holding two TextViews, listItemNum and
 * listItemText. inflate builds the tree and passes its root to bind. bind finds both views in
 * order or throws with the name of the first one missing.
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

public final class ZkrListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listItemNum;

  @NonNull
  public final TextView listItemText;

  /**
   * Receives only views that bind has found, so both fields are non-null.
   */
  private ZkrListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView listItemNum,
      @NonNull TextView listItemText) {
    this.rootView = rootView;
    this.listItemNum = listItemNum;
    this.listItemText = listItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static ZkrListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called without a check.
   */
  @NonNull
  public static ZkrListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so inflate returns the item's own root for bind.
    View root = inflater.inflate(R.layout.zkr_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds list_item_num and then list_item_text. A view of another class under either id throws
   * ClassCastException.
   */
  @NonNull
  public static ZkrListItemBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    // At a break, id names the missing view. For example, with list_item_num present and
    // list_item_text absent, it is R.id.list_item_text.
    missingId: {
      id = R.id.list_item_num;
      TextView listItemNum = ViewBindings.findChildViewById(rootView, id);
      if (listItemNum == null) {
        break missingId;
      }

      id = R.id.list_item_text;
      TextView listItemText = ViewBindings.findChildViewById(rootView, id);
      if (listItemText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ZkrListItemBinding((RelativeLayout) rootView, listItemNum, listItemText);
    }
    // Puts the missing id's full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
