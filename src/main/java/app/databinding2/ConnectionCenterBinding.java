/*
 * Holds typed references to the connection settings screen: a nested toolbar binding and four
 * TohSetting rows under a LinearLayoutCompat root. inflate builds the view tree from the
 * fragment_connection_center layout and hands its root to bind. bind looks up each required child
 * by id and either returns a fully filled instance or throws, naming the first id it could not
 * find. The fields are final and set only by the private constructor, so each instance stays tied
 * to the single tree it was bound from.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obralix.vpn.R;
import com.obralix.vpn.widget.TohSetting;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectionCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field is not a view but a nested binding over the toolbar layout. It is built from the
   * view found at R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TohSetting tsCellularNetwork;

  @NonNull
  public final TohSetting tsConnectOnAppLaunch;

  @NonNull
  public final TohSetting tsConnectOnStartUp;

  @NonNull
  public final TohSetting tsDisconnectOnSleep;

  private ConnectionCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ToolbarBinding toolbar, @NonNull TohSetting tsCellularNetwork,
      @NonNull TohSetting tsConnectOnAppLaunch, @NonNull TohSetting tsConnectOnStartUp,
      @NonNull TohSetting tsDisconnectOnSleep) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tsCellularNetwork = tsCellularNetwork;
    this.tsConnectOnAppLaunch = tsConnectOnAppLaunch;
    this.tsConnectOnStartUp = tsConnectOnStartUp;
    this.tsDisconnectOnSleep = tsDisconnectOnSleep;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, so bind always searches the inflated tree. parent still lends its type for resolving
    // the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_connection_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before the four setting rows
      // are searched. Any exception from ToolbarBinding.bind therefore escapes before those ids
      // are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.ts_cellular_network;
      TohSetting tsCellularNetwork = (TohSetting) ViewBindings.findChildViewById(rootView, id);
      if (tsCellularNetwork == null) {
        break missingId;
      }

      id = R.id.ts_connect_on_app_launch;
      TohSetting tsConnectOnAppLaunch = (TohSetting) ViewBindings.findChildViewById(rootView, id);
      if (tsConnectOnAppLaunch == null) {
        break missingId;
      }

      id = R.id.ts_connect_on_start_up;
      TohSetting tsConnectOnStartUp = (TohSetting) ViewBindings.findChildViewById(rootView, id);
      if (tsConnectOnStartUp == null) {
        break missingId;
      }

      id = R.id.ts_disconnect_on_sleep;
      TohSetting tsDisconnectOnSleep = (TohSetting) ViewBindings.findChildViewById(rootView, id);
      if (tsDisconnectOnSleep == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // LinearLayoutCompat fails here with ClassCastException, not with the missing-view message.
      return new ConnectionCenterBinding((LinearLayoutCompat) rootView, binding_toolbar,
          tsCellularNetwork, tsConnectOnAppLaunch, tsConnectOnStartUp, tsDisconnectOnSleep);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // text shows a readable resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
