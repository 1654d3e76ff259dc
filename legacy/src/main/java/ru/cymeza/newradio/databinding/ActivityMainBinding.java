package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yandex.mobile.ads.banner.BannerAdView;

import ru.cymeza.newradio.R;

/**
 * Gives typed access to the main activity layout: five ad banner slots, five close buttons, the
 * layouts around them, a content FrameLayout and a bottom navigation bar. inflate expands the
 * layout and passes the root to bind. bind looks up all seventeen children in a fixed order and
 * throws at the first missing one, naming its id. A finished binding therefore holds only non-null
 * references. It sets no listeners and no visibility, so callers decide how the banners, buttons
 * and containers behave.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five BannerAdView fields are named after their layout ids with the underscore dropped, so
   * bannerBottom300250 is bound from id bannerBottom300_250.
   */
  @NonNull
  public final BannerAdView bannerBottom300250;

  @NonNull
  public final BannerAdView bannerBottom32050;

  @NonNull
  public final BannerAdView bannerCenter300250;

  @NonNull
  public final BannerAdView bannerTop32050;

  @NonNull
  public final BannerAdView bannerTop728x90;

  /**
   * The five ImageButton fields follow the same naming as the banners. This class attaches no
   * click handling to them.
   */
  @NonNull
  public final ImageButton btCloseBottom300250;

  @NonNull
  public final ImageButton btCloseBottom32050;

  @NonNull
  public final ImageButton btCloseCenter;

  @NonNull
  public final ImageButton btCloseTop32050;

  @NonNull
  public final ImageButton btCloseTop728x90;

  /**
   * The field name follows the id containeCenter exactly as written. Renaming the id in the layout
   * without changing bind below makes bind fail.
   */
  @NonNull
  public final RelativeLayout containeCenter;

  /**
   * This field is bound through an id from a different R class than most of the others. That id
   * has to match the id the view has in activity_main.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout containerBottom300250;

  @NonNull
  public final RelativeLayout containerBottom32050;

  @NonNull
  public final ConstraintLayout containerTop32050;

  @NonNull
  public final ConstraintLayout containerTop728x90;

  /**
   * This field is the BottomNavigationView and is the last view bind resolves.
   */
  @NonNull
  public final BottomNavigationView navigation;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerAdView bannerBottom300250, @NonNull BannerAdView bannerBottom32050,
      @NonNull BannerAdView bannerCenter300250, @NonNull BannerAdView bannerTop32050,
      @NonNull BannerAdView bannerTop728x90, @NonNull ImageButton btCloseBottom300250,
      @NonNull ImageButton btCloseBottom32050, @NonNull ImageButton btCloseCenter,
      @NonNull ImageButton btCloseTop32050, @NonNull ImageButton btCloseTop728x90,
      @NonNull RelativeLayout containeCenter, @NonNull FrameLayout container,
      @NonNull RelativeLayout containerBottom300250, @NonNull RelativeLayout containerBottom32050,
      @NonNull ConstraintLayout containerTop32050, @NonNull ConstraintLayout containerTop728x90,
      @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.bannerBottom300250 = bannerBottom300250;
    this.bannerBottom32050 = bannerBottom32050;
    this.bannerCenter300250 = bannerCenter300250;
    this.bannerTop32050 = bannerTop32050;
    this.bannerTop728x90 = bannerTop728x90;
    this.btCloseBottom300250 = btCloseBottom300250;
    this.btCloseBottom32050 = btCloseBottom32050;
    this.btCloseCenter = btCloseCenter;
    this.btCloseTop32050 = btCloseTop32050;
    this.btCloseTop728x90 = btCloseTop728x90;
    this.containeCenter = containeCenter;
    this.container = container;
    this.containerBottom300250 = containerBottom300250;
    this.containerBottom32050 = containerBottom32050;
    this.containerTop32050 = containerTop32050;
    this.containerTop728x90 = containerTop728x90;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root rather than the parent. The optional
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. Lookups
    // run in the order of the checks, which means that when several views are missing, only the
    // first is reported.
    missingId: {
      // Layout ids keep underscores between the numbers, while field and local names drop them,
      // for example bannerBottom320_50 becomes bannerBottom32050.
      id = R.id.bannerBottom300_250;
      BannerAdView bannerBottom300250 = rootView.findViewById(R.id.bannerBottom300_250);
      if (bannerBottom300250 == null) {
        break missingId;
      }

      id = R.id.bannerBottom320_50;
      BannerAdView bannerBottom32050 = rootView.findViewById(R.id.bannerBottom320_50);
      if (bannerBottom32050 == null) {
        break missingId;
      }

      id = R.id.bannerCenter300_250;
      BannerAdView bannerCenter300250 = rootView.findViewById(R.id.bannerCenter300_250);
      if (bannerCenter300250 == null) {
        break missingId;
      }

      id = R.id.bannerTop320_50;
      BannerAdView bannerTop32050 = rootView.findViewById(R.id.bannerTop320_50);
      if (bannerTop32050 == null) {
        break missingId;
      }

      id = R.id.bannerTop728x90;
      BannerAdView bannerTop728x90 = rootView.findViewById(R.id.bannerTop728x90);
      if (bannerTop728x90 == null) {
        break missingId;
      }

      id = R.id.btCloseBottom300_250;
      ImageButton btCloseBottom300250 = rootView.findViewById(R.id.btCloseBottom300_250);
      if (btCloseBottom300250 == null) {
        break missingId;
      }

      id = R.id.btCloseBottom320_50;
      ImageButton btCloseBottom32050 = rootView.findViewById(R.id.btCloseBottom320_50);
      if (btCloseBottom32050 == null) {
        break missingId;
      }

      id = R.id.btCloseCenter;
      ImageButton btCloseCenter = rootView.findViewById(R.id.btCloseCenter);
      if (btCloseCenter == null) {
        break missingId;
      }

      id = R.id.btCloseTop320_50;
      ImageButton btCloseTop32050 = rootView.findViewById(R.id.btCloseTop320_50);
      if (btCloseTop32050 == null) {
        break missingId;
      }

      id = R.id.btCloseTop728x90;
      ImageButton btCloseTop728x90 = rootView.findViewById(R.id.btCloseTop728x90);
      if (btCloseTop728x90 == null) {
        break missingId;
      }

      id = R.id.containeCenter;
      RelativeLayout containeCenter = rootView.findViewById(R.id.containeCenter);
      if (containeCenter == null) {
        break missingId;
      }

      // This is the one lookup here that uses an id from a different R class. A mismatch with the
      // layout shows up as the NullPointerException below, not at compile time.
      id = com.quatetro.newradio.R.id.container;
      FrameLayout container = rootView.findViewById(com.quatetro.newradio.R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerBottom300_250;
      RelativeLayout containerBottom300250 = rootView.findViewById(R.id.containerBottom300_250);
      if (containerBottom300250 == null) {
        break missingId;
      }

      id = R.id.containerBottom320_50;
      RelativeLayout containerBottom32050 = rootView.findViewById(R.id.containerBottom320_50);
      if (containerBottom32050 == null) {
        break missingId;
      }

      id = R.id.containerTop320_50;
      ConstraintLayout containerTop32050 = rootView.findViewById(R.id.containerTop320_50);
      if (containerTop32050 == null) {
        break missingId;
      }

      id = R.id.containerTop728x90;
      ConstraintLayout containerTop728x90 = rootView.findViewById(R.id.containerTop728x90);
      if (containerTop728x90 == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(R.id.navigation);
      if (navigation == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Binding a view whose root is another type throws
      // ClassCastException before any field is set.
      return new ActivityMainBinding((RelativeLayout) rootView, bannerBottom300250, bannerBottom32050,
          bannerCenter300250, bannerTop32050, bannerTop728x90, btCloseBottom300250, btCloseBottom32050,
          btCloseCenter, btCloseTop32050, btCloseTop728x90, containeCenter, container,
          containerBottom300250, containerBottom32050, containerTop32050, containerTop728x90,
          navigation);
    }
    // getResourceName gives the full package:type/entry name of the first missing id, for example
    // one ending in id/navigation if only the navigation bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
