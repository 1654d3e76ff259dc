/*
 * Gives the splash screen one static factory for an argument-free navigation action to the pager,
 * and cannot be instantiated.
 */
package com.quatetro.newradio.presentation.screen.splash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quatetro.newradio.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSplashToPager() {
    return new ActionOnlyNavDirections(R.id.action_splash_to_pager);
  }
}
