/*
 * View binding for activity_main: it inflates the layout or takes an existing root, looks up eight
 * required child views by id, and exposes them as final fields, with the DrawerLayout root
 * returned by getRoot. bind is the only path that builds an instance, and both inflate overloads
 * end in it. A missing view aborts with a NullPointerException naming the absent id, so every
 * field of a built binding is non-null.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.FocusAwareCoordinator;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animetv.sub.dub.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

public final class ActivityMainBinding implements ViewBinding {
  private final DrawerLayout rootView;

  public final AppBarLayout barLayout;

  public final ConstraintLayout container;

  public final FocusAwareCoordinator focusAwareCoordinator;

  public final FragmentContainerView fragmentContainerView;

  public final FragmentContainerView navHostFragment;

  public final BottomNavigationView navView;

  public final MaterialDrawerSliderView slider;

  public final Toolbar theToolbar;

  private ActivityMainBinding(final DrawerLayout rootView, final AppBarLayout barLayout,
      final ConstraintLayout container, final FocusAwareCoordinator focusAwareCoordinator,
      final FragmentContainerView fragmentContainerView,
      final FragmentContainerView navHostFragment, final BottomNavigationView navView,
      final MaterialDrawerSliderView slider, final Toolbar theToolbar) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.container = container;
    this.focusAwareCoordinator = focusAwareCoordinator;
    this.fragmentContainerView = fragmentContainerView;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.slider = slider;
    this.theToolbar = theToolbar;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  public static ActivityMainBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here so inflate returns the root itself rather than the parent;
    // attaching is done by hand after.
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(final View rootView) {
    // id lives outside the labeled block so the failure path after it knows which lookup failed.
    int id;
    // Each lookup either finds its view or breaks out of this block; only reaching the end returns
    // a binding. Lookups run in a fixed order, so the error names the first missing one: if both
    // container and slider are absent, the message names container.
    missingId: {
      id = R.id.bar_layout;
      final AppBarLayout barLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.container;
      final ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.focusAwareCoordinator;
      final FocusAwareCoordinator focusAwareCoordinator = (FocusAwareCoordinator) ViewBindings.findChildViewById(rootView, id);
      if (focusAwareCoordinator == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      final FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      final FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      final BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.slider;
      final MaterialDrawerSliderView slider = (MaterialDrawerSliderView) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.the_toolbar;
      final Toolbar theToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (theToolbar == null) {
        break missingId;
      }

      // rootView is cast only after all eight children are found; a root that is not a
      // DrawerLayout throws ClassCastException here.
      return new ActivityMainBinding((DrawerLayout) rootView, barLayout, container,
          focusAwareCoordinator, fragmentContainerView, navHostFragment, navView, slider,
          theToolbar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
