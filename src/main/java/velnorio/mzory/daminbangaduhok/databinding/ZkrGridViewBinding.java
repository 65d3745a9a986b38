/*
 * Binds the zkr_grid_view resource: a RelativeLayout root, which is also exposed as container, and
 * one ListView found by id. inflate builds the tree and passes its root to bind. bind either
 * returns a holder with both references set or throws naming listview.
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

public final class ZkrGridViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root here with no lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ListView listview;

  /**
   * Called only from bind, with container and rootView set to the same view.
   */
  private ZkrGridViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.container = container;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root that the caller must attach itself.
   */
  @NonNull
  public static ZkrGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for the addView call.
   */
  @NonNull
  public static ZkrGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.zkr_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZkrGridViewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    // listview is the only id looked up, so any break leaves id equal to R.id.listview.
    missingId: {
      // Runs before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before listview is searched for.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView and once as container.
      return new ZkrGridViewBinding((RelativeLayout) rootView, container, listview);
    }
    // Resolves listview's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
