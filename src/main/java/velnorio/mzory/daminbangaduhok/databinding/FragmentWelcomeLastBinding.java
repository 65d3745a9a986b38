/*
 * Wraps the welcome layout, a RelativeLayout root holding a name field, a check button and two
 * text views, in typed final fields. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child and either returns a binding or throws naming the first
 * absent id.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class FragmentWelcomeLastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText EnterName;

  @NonNull
  public final Button checkCity;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView cityname;

  private FragmentWelcomeLastBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText EnterName, @NonNull Button checkCity, @NonNull TextView cityText,
      @NonNull TextView cityname) {
    this.rootView = rootView;
    this.EnterName = EnterName;
    this.checkCity = checkCity;
    this.cityText = cityText;
    this.cityname = cityname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind needs, while parent still supplies
    // matching layout params for that root.
    View root = inflater.inflate(R.layout.fragment_welcome_last, parent, false);
    // When attachToParent is true, parent must be non-null, because the new root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeLastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.EnterName;
      EditText EnterName = ViewBindings.findChildViewById(rootView, id);
      if (EnterName == null) {
        break missingId;
      }

      id = R.id.checkCity;
      Button checkCity = ViewBindings.findChildViewById(rootView, id);
      if (checkCity == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.cityname;
      TextView cityname = ViewBindings.findChildViewById(rootView, id);
      if (cityname == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's RelativeLayout root; any other view type
      // throws ClassCastException.
      return new FragmentWelcomeLastBinding((RelativeLayout) rootView, EnterName, checkCity,
          cityText, cityname);
    }
    // Reached only through a break, so id holds the first lookup that failed; a missing checkCity
    // yields a name of the form package:id/checkCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
