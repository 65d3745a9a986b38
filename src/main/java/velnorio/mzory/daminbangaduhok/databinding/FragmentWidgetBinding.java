/*
 * Binds the widget layout, a RelativeLayout holding six text views plus a search button and edit
 * text, into one object with a typed field per view. Either inflate overload creates the tree from
 * the layout resource and hands it to bind. bind resolves the eight children in a fixed order and
 * stops at the first one that is absent. The private constructor sets every field once, so a
 * binding keeps pointing at the views it was built from.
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

public final class FragmentWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView widget1;

  @NonNull
  public final TextView widget2;

  @NonNull
  public final TextView widget3;

  @NonNull
  public final TextView widget4;

  @NonNull
  public final TextView widget5;

  @NonNull
  public final TextView widget6;

  @NonNull
  public final Button widgetSearchButton;

  @NonNull
  public final EditText widgetSearchEditText;

  private FragmentWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView widget1,
      @NonNull TextView widget2, @NonNull TextView widget3, @NonNull TextView widget4,
      @NonNull TextView widget5, @NonNull TextView widget6, @NonNull Button widgetSearchButton,
      @NonNull EditText widgetSearchEditText) {
    this.rootView = rootView;
    this.widget1 = widget1;
    this.widget2 = widget2;
    this.widget3 = widget3;
    this.widget4 = widget4;
    this.widget5 = widget5;
    this.widget6 = widget6;
    this.widgetSearchButton = widgetSearchButton;
    this.widgetSearchEditText = widgetSearchEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with false so it returns the layout root rather than parent;
    // attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_widget, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from widget_1 to widget_search_edit_text; if widget_3 and widget_5 were both
      // absent, only widget_3 is reported, because the break skips every later lookup.
      id = R.id.widget_1;
      TextView widget1 = ViewBindings.findChildViewById(rootView, id);
      if (widget1 == null) {
        break missingId;
      }

      id = R.id.widget_2;
      TextView widget2 = ViewBindings.findChildViewById(rootView, id);
      if (widget2 == null) {
        break missingId;
      }

      id = R.id.widget_3;
      TextView widget3 = ViewBindings.findChildViewById(rootView, id);
      if (widget3 == null) {
        break missingId;
      }

      id = R.id.widget_4;
      TextView widget4 = ViewBindings.findChildViewById(rootView, id);
      if (widget4 == null) {
        break missingId;
      }

      id = R.id.widget_5;
      TextView widget5 = ViewBindings.findChildViewById(rootView, id);
      if (widget5 == null) {
        break missingId;
      }

      id = R.id.widget_6;
      TextView widget6 = ViewBindings.findChildViewById(rootView, id);
      if (widget6 == null) {
        break missingId;
      }

      id = R.id.widget_search_button;
      Button widgetSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchButton == null) {
        break missingId;
      }

      id = R.id.widget_search_edit_text;
      EditText widgetSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchEditText == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the cast needs rootView to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new FragmentWidgetBinding((RelativeLayout) rootView, widget1, widget2, widget3,
          widget4, widget5, widget6, widgetSearchButton, widgetSearchEditText);
    }
    // getResourceName turns the failed numeric id into its package:type/entry form, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
