package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;
import ru.cymeza.newradio.util.view.RotateStar;

/**
 * A view binding for the {@code toolbar_main.xml} layout file.
 * <p>
 * This class contains a reference to the root view of the layout file and direct references
 * to all the views that have IDs.
 */
public final class ToolbarMainBinding implements ViewBinding {
  /**
   * Root of toolbar_main. It is the same object as the toolbar field.
   */
  @NonNull
  private final Toolbar rootView;

  /**
   * The view for the {@code btnLiveActiv} ID.
   */
  @NonNull
  public final ImageView btnLiveActiv;

  /**
   * The view for the {@code btnPoints} ID.
   */
  @NonNull
  public final LinearLayout btnPoints;

  /**
   * The view for the {@code cityImage} ID.
   */
  @NonNull
  public final ImageView cityImage;

  /**
   * The view for the {@code cityTitle} ID.
   */
  @NonNull
  public final TextView cityTitle;

  /**
   * The view for the {@code cityView} ID.
   */
  @NonNull
  public final RelativeLayout cityView;

  /**
   * The view for the {@code frequency} ID.
   */
  @NonNull
  public final TextView frequency;

  /**
   * The view for the {@code ivStar} ID.
   */
  @NonNull
  public final RotateStar ivStar;

  /**
   * The view for the {@code llCity} ID.
   */
  @NonNull
  public final FrameLayout llCity;

  /**
   * The view for the {@code llLive} ID.
   */
  @NonNull
  public final LinearLayout llLive;

  /**
   * The view for the {@code toolbar} ID.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The view for the {@code tvBonusField} ID.
   */
  @NonNull
  public final TextView tvBonusField;

  /**
   * Parameter order must match the call in bind exactly. Several parameters share a type (two
   * ImageViews, three TextViews, two LinearLayouts), so a swapped argument still compiles.
   */
  private ToolbarMainBinding(@NonNull Toolbar rootView, @NonNull ImageView btnLiveActiv,
      @NonNull LinearLayout btnPoints, @NonNull ImageView cityImage, @NonNull TextView cityTitle,
      @NonNull RelativeLayout cityView, @NonNull TextView frequency, @NonNull RotateStar ivStar,
      @NonNull FrameLayout llCity, @NonNull LinearLayout llLive, @NonNull Toolbar toolbar,
      @NonNull TextView tvBonusField) {
    this.rootView = rootView;
    this.btnLiveActiv = btnLiveActiv;
    this.btnPoints = btnPoints;
    this.cityImage = cityImage;
    this.cityTitle = cityTitle;
    this.cityView = cityView;
    this.frequency = frequency;
    this.ivStar = ivStar;
    this.llCity = llCity;
    this.llLive = llLive;
    this.toolbar = toolbar;
    this.tvBonusField = tvBonusField;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   *
   * @param inflater The layout inflater used to inflate the view. */
  @NonNull
  public static ToolbarMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or addView throws NullPointerException.
   */
  public static ToolbarMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten children are looked up in field order, and only the first one missing is reported. toolbar
   * has no lookup, because it is the root itself.
   */
  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.quatetro.newradio.R.id.btnLiveActiv;
      ImageView btnLiveActiv = rootView.findViewById(com.quatetro.newradio.R.id.btnLiveActiv);
      if (btnLiveActiv == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnPoints;
      LinearLayout btnPoints = rootView.findViewById(com.quatetro.newradio.R.id.btnPoints);
      if (btnPoints == null) {
        break missingId;
      }

      // Each id assignment must name the same constant as the findViewById beneath it. Otherwise
      // the exception names a different view than the one missing.
      id = R.id.cityImage;
      ImageView cityImage = rootView.findViewById(R.id.cityImage);
      if (cityImage == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.cityTitle;
      TextView cityTitle = rootView.findViewById(com.quatetro.newradio.R.id.cityTitle);
      if (cityTitle == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.cityView;
      RelativeLayout cityView = rootView.findViewById(com.quatetro.newradio.R.id.cityView);
      if (cityView == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.frequency;
      TextView frequency = rootView.findViewById(com.quatetro.newradio.R.id.frequency);
      if (frequency == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivStar;
      // A view with this ID but of another class throws ClassCastException on assignment, not a
      // missing-view error.
      RotateStar ivStar = rootView.findViewById(com.quatetro.newradio.R.id.ivStar);
      if (ivStar == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.llCity;
      FrameLayout llCity = rootView.findViewById(com.quatetro.newradio.R.id.llCity);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.llLive;
      LinearLayout llLive = rootView.findViewById(R.id.llLive);
      if (llLive == null) {
        break missingId;
      }

      // No null check, and id is left unchanged. A root that is not a Toolbar throws
      // ClassCastException here, before tvBonusField is searched.
      Toolbar toolbar = (Toolbar) rootView;

      id = com.quatetro.newradio.R.id.tvBonusField;
      TextView tvBonusField = rootView.findViewById(com.quatetro.newradio.R.id.tvBonusField);
      if (tvBonusField == null) {
        break missingId;
      }

      return new ToolbarMainBinding((Toolbar) rootView, btnLiveActiv, btnPoints, cityImage,
          cityTitle, cityView, frequency, ivStar, llCity, llLive, toolbar, tvBonusField);
    }
    // Converts the int left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
