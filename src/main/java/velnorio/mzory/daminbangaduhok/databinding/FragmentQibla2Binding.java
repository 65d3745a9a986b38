/*
 * Binds the fragment_qibla2 layout, whose root is a FrameLayout rather than a RelativeLayout. It
 * gives typed references to a RelativeLayout container, three TextViews and an androidx
 * SwipeRefreshLayout. Either inflate overload produces the root and passes it to bind. bind checks
 * five ids in order and builds the binding only if all of them are found.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class FragmentQibla2Binding implements ViewBinding {
  /**
   * Typed as FrameLayout, the class that getRoot returns and that bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout cantainerLayout;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView idDegree;

  @NonNull
  public final TextView idDistance;

  /**
   * A view of another class at refreshLayout fails the typed lookup with ClassCastException rather
   * than being treated as missing.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentQibla2Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout cantainerLayout, @NonNull TextView errorTv,
      @NonNull TextView idDegree, @NonNull TextView idDistance,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.cantainerLayout = cantainerLayout;
    this.errorTv = errorTv;
    this.idDegree = idDegree;
    this.idDistance = idDistance;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQibla2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQibla2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not parent; attaching,
    // when asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qibla2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQibla2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookups follow field order, so with both errorTv and idDistance missing the message
    // names only errorTv.
    missingId: {
      id = R.id.cantainer_layout;
      RelativeLayout cantainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cantainerLayout == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.idDegree;
      TextView idDegree = ViewBindings.findChildViewById(rootView, id);
      if (idDegree == null) {
        break missingId;
      }

      id = R.id.idDistance;
      TextView idDistance = ViewBindings.findChildViewById(rootView, id);
      if (idDistance == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentQibla2Binding((FrameLayout) rootView, cantainerLayout, errorTv, idDegree,
          idDistance, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
