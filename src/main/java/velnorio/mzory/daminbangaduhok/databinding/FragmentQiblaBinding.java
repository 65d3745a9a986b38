/*
 * Binds the fragment_qibla layout, a RelativeLayout root with two TextViews, direction and
 * heading, and two ImageViews, imageCompass and needle. bind looks them up in that order, stops at
 * the first absent id and throws, so a returned instance always has all four views. The inflate
 * overloads only produce the root and pass it on.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class FragmentQiblaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView imageCompass;

  @NonNull
  public final ImageView needle;

  private FragmentQiblaBinding(@NonNull RelativeLayout rootView, @NonNull TextView direction,
      @NonNull TextView heading, @NonNull ImageView imageCompass, @NonNull ImageView needle) {
    this.rootView = rootView;
    this.direction = direction;
    this.heading = heading;
    this.imageCompass = imageCompass;
    this.needle = needle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater ignores the root's layout_ attributes.
   */
  @NonNull
  public static FragmentQiblaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_qibla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQiblaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // For example, if needle is the only missing view, the three earlier lookups pass and the
    // message ends with :id/needle.
    missingId: {
      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.imageCompass;
      ImageView imageCompass = ViewBindings.findChildViewById(rootView, id);
      if (imageCompass == null) {
        break missingId;
      }

      id = R.id.needle;
      ImageView needle = ViewBindings.findChildViewById(rootView, id);
      if (needle == null) {
        break missingId;
      }

      return new FragmentQiblaBinding((RelativeLayout) rootView, direction, heading, imageCompass,
          needle);
    }
    // Builds the text from the resource name, so the message names the view rather than giving a
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
