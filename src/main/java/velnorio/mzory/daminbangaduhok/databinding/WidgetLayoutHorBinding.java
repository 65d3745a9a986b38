/*
 * Binds the widget_layout_hor resource to typed fields, with a RelativeLayout root, one
 * LinearLayout and twelve TextViews. It requires the same ids and view classes as
 * WidgetLayoutBinding, so both layouts must keep those ids and types in step. Either inflate
 * overload creates the view tree and passes its root to bind. bind checks each id in order and
 * produces a fully filled holder or an exception naming the missing view.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class WidgetLayoutHorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Linearspeda;

  @NonNull
  public final TextView washa;

  @NonNull
  public final TextView wevar;

  /**
   * Not looked up by id: bind assigns the cast root here, so this and getRoot return one object.
   */
  @NonNull
  public final RelativeLayout widget;

  @NonNull
  public final TextView widgetAsha;

  @NonNull
  public final TextView widgetEvar;

  @NonNull
  public final TextView widgetMaxrab;

  @NonNull
  public final TextView widgetNivro;

  @NonNull
  public final TextView widgetRojhalat;

  @NonNull
  public final TextView widgetSpeda;

  @NonNull
  public final TextView wmaxrab;

  @NonNull
  public final TextView wnivro;

  @NonNull
  public final TextView wrojhalat;

  @NonNull
  public final TextView wspeda;

  /**
   * Private, so instances exist only through bind, which supplies only views it has found.
   */
  private WidgetLayoutHorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout Linearspeda, @NonNull TextView washa, @NonNull TextView wevar,
      @NonNull RelativeLayout widget, @NonNull TextView widgetAsha, @NonNull TextView widgetEvar,
      @NonNull TextView widgetMaxrab, @NonNull TextView widgetNivro,
      @NonNull TextView widgetRojhalat, @NonNull TextView widgetSpeda, @NonNull TextView wmaxrab,
      @NonNull TextView wnivro, @NonNull TextView wrojhalat, @NonNull TextView wspeda) {
    this.rootView = rootView;
    this.Linearspeda = Linearspeda;
    this.washa = washa;
    this.wevar = wevar;
    this.widget = widget;
    this.widgetAsha = widgetAsha;
    this.widgetEvar = widgetEvar;
    this.widgetMaxrab = widgetMaxrab;
    this.widgetNivro = widgetNivro;
    this.widgetRojhalat = widgetRojhalat;
    this.widgetSpeda = widgetSpeda;
    this.wmaxrab = wmaxrab;
    this.wnivro = wnivro;
    this.wrojhalat = wrojhalat;
    this.wspeda = wspeda;
  }

  /**
   * Returns the inflated root; bind has already cast it to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller must place the returned root into a container
   * itself.
   */
  @NonNull
  public static WidgetLayoutHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static WidgetLayoutHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which would return the parent instead of the
    // layout root. The parent is given only so the root's LayoutParams are built for it.
    View root = inflater.inflate(R.layout.widget_layout_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first id with no matching view. A view found
   * under an id but of another class fails with ClassCastException at its typed local.
   */
  @NonNull
  public static WidgetLayoutHorBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    // id always holds the id of the current lookup, so a break leaves it naming the one that
    // failed. For example, if every view through widget_rojhalat is found but widget_speda is
    // absent, id is R.id.widget_speda.
    missingId: {
      id = R.id.Linearspeda;
      LinearLayout Linearspeda = ViewBindings.findChildViewById(rootView, id);
      if (Linearspeda == null) {
        break missingId;
      }

      id = R.id.washa;
      TextView washa = ViewBindings.findChildViewById(rootView, id);
      if (washa == null) {
        break missingId;
      }

      id = R.id.wevar;
      TextView wevar = ViewBindings.findChildViewById(rootView, id);
      if (wevar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException at this cast.
      RelativeLayout widget = (RelativeLayout) rootView;

      id = R.id.widget_asha;
      TextView widgetAsha = ViewBindings.findChildViewById(rootView, id);
      if (widgetAsha == null) {
        break missingId;
      }

      id = R.id.widget_evar;
      TextView widgetEvar = ViewBindings.findChildViewById(rootView, id);
      if (widgetEvar == null) {
        break missingId;
      }

      id = R.id.widget_maxrab;
      TextView widgetMaxrab = ViewBindings.findChildViewById(rootView, id);
      if (widgetMaxrab == null) {
        break missingId;
      }

      id = R.id.widget_nivro;
      TextView widgetNivro = ViewBindings.findChildViewById(rootView, id);
      if (widgetNivro == null) {
        break missingId;
      }

      id = R.id.widget_rojhalat;
      TextView widgetRojhalat = ViewBindings.findChildViewById(rootView, id);
      if (widgetRojhalat == null) {
        break missingId;
      }

      id = R.id.widget_speda;
      TextView widgetSpeda = ViewBindings.findChildViewById(rootView, id);
      if (widgetSpeda == null) {
        break missingId;
      }

      id = R.id.wmaxrab;
      TextView wmaxrab = ViewBindings.findChildViewById(rootView, id);
      if (wmaxrab == null) {
        break missingId;
      }

      id = R.id.wnivro;
      TextView wnivro = ViewBindings.findChildViewById(rootView, id);
      if (wnivro == null) {
        break missingId;
      }

      id = R.id.wrojhalat;
      TextView wrojhalat = ViewBindings.findChildViewById(rootView, id);
      if (wrojhalat == null) {
        break missingId;
      }

      id = R.id.wspeda;
      TextView wspeda = ViewBindings.findChildViewById(rootView, id);
      if (wspeda == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded. The root is passed both as rootView and,
      // through widget, a second time.
      return new WidgetLayoutHorBinding((RelativeLayout) rootView, Linearspeda, washa, wevar,
          widget, widgetAsha, widgetEvar, widgetMaxrab, widgetNivro, widgetRojhalat, widgetSpeda,
          wmaxrab, wnivro, wrojhalat, wspeda);
    }
    // Turns the failing numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and no holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
