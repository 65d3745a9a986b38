/*
 * Binds the zkr_counter_new resource: a RelativeLayout root with add and reset Buttons, a
 * counterText TextView and a LinearLayout. It shares the add and reset ids with ZkrCounterBinding
 * but uses counter_text instead of counter. inflate creates the view tree and passes the root to
 * bind. bind resolves the four views in a fixed order, so callers get either a complete holder or
 * an exception.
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

public final class ZkrCounterNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button reset;

  /**
   * Stores views that bind has already found, in the order that bind passes them.
   */
  private ZkrCounterNewBinding(@NonNull RelativeLayout rootView, @NonNull Button add,
      @NonNull TextView counterText, @NonNull LinearLayout linearLayout, @NonNull Button reset) {
    this.rootView = rootView;
    this.add = add;
    this.counterText = counterText;
    this.linearLayout = linearLayout;
    this.reset = reset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the inflated root is not attached and keeps only its own layout attributes.
   */
  @NonNull
  public static ZkrCounterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static ZkrCounterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so inflate returns the layout root itself; the parent only
    // shapes the LayoutParams.
    View root = inflater.inflate(R.layout.zkr_counter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves add, counter_text, linearLayout and reset in that order and stops at the first one
   * missing. A view of an unexpected class raises ClassCastException.
   */
  @NonNull
  public static ZkrCounterNewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    // Because each lookup sets id first, a break leaves id naming the absent view. For example, a
    // layout lacking linearLayout ends the block with id equal to R.id.linearLayout.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class throws ClassCastException here.
      return new ZkrCounterNewBinding((RelativeLayout) rootView, add, counterText, linearLayout,
          reset);
    }
    // The full resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
