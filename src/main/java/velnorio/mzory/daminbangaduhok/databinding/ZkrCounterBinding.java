/*
 * Binds the zkr_counter resource: a LinearLayout root holding two Buttons, add and reset, and two
 * TextViews, counter and zkrText. inflate creates the view tree and hands its root to bind. bind
 * finds the four views in order, or throws with the name of the first one it cannot find.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class ZkrCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final TextView counter;

  @NonNull
  public final Button reset;

  @NonNull
  public final TextView zkrText;

  /**
   * Takes only views that bind has already found, so no field is ever null.
   */
  private ZkrCounterBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull TextView counter, @NonNull Button reset, @NonNull TextView zkrText) {
    this.rootView = rootView;
    this.add = add;
    this.counter = counter;
    this.reset = reset;
    this.zkrText = zkrText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no container LayoutParams.
   */
  @NonNull
  public static ZkrCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ZkrCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and can go straight to
    // bind.
    View root = inflater.inflate(R.layout.zkr_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id; a view of the wrong class under a found id throws
   * ClassCastException.
   */
  @NonNull
  public static ZkrCounterBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    // id is set before each lookup, so after a break it names the failing view. For example, if
    // add and counter are found but reset is not, id is R.id.reset.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.zkr_text;
      TextView zkrText = ViewBindings.findChildViewById(rootView, id);
      if (zkrText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZkrCounterBinding((LinearLayout) rootView, add, counter, reset, zkrText);
    }
    // Builds the message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
