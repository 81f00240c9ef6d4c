/*
 * Test settings screen whose rows edit values kept in DebugPrefs: per-ad on/off states, a consent
 * geography, an interval in minutes and a webhook URL. The ads, geography and interval rows each
 * open a non-cancelable MaterialDialog. Applying the ads or geography dialog saves the choice,
 * updates AdManager or resets consent, and then calls restartApp. restartApp uses a main-thread
 * Handler to reset ViewEffects after 2 s and start SplashActivity 250 ms later. The interval
 * dialog takes effect at once, with only a toast. The webhook URL is read in onViewCreated and
 * saved in onDestroyView.
 */
package com.obralix.vpn.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.obralix.vpn.ui.SplashActivity;

import util.common.DeviceUtil;

import consent.AdManager;
import consent.GoogleConsentManager;
import consent.ViewEffects;

import app.databinding2.TestConfigBinding;

import app.network2.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import prefs.DebugPrefs;

public final class DebugSettingsFragment extends BaseFragment {
   /**
    * Assigned in onCreateView and read without null checks elsewhere, so those methods must run
    * only while the view exists.
    */
   private TestConfigBinding binding;
   /**
    * Shared by restartApp and scheduleAppRestart, so restartApp can cancel a restart still waiting
    * on it.
    */
   private final Handler mainHandler = new Handler(Looper.getMainLooper());

   /**
    * Forwards the toolbar navigation tap to the activity's back dispatcher. It does nothing when
    * the fragment has no activity.
    */
   private static final void onBackClick(DebugSettingsFragment fragment, View view) {
      ComponentActivity activity = fragment.getActivity();
      if (activity != null) {
         OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
         if (dispatcher != null) {
            dispatcher.onBackPressed();
         }
      }
   }

   private static final void onAdsConfigClick(DebugSettingsFragment fragment, View view) {
      fragment.showAdsDialog();
   }

   /**
    * The dialog is shown only when a context exists, since the current geography is read through
    * getContext().
    */
   private static final void onGdprClick(DebugSettingsFragment fragment, View view) {
      if (fragment.getContext() != null) {
         fragment.showGdprDialog();
      }
   }

   private static final void onIntervalClick(DebugSettingsFragment fragment, View view) {
      fragment.showIntervalDialog();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a parent. The root LinearLayout becomes the fragment's view, and the
      // binding is kept for later use.
      this.binding = TestConfigBinding.inflate(inflater);
      LinearLayout root = this.binding.getRoot();
      return root;
   }

   @Override
   public void onDestroyView() {
      TestConfigBinding binding = this.binding;
      DebugPrefs prefs = DebugPrefs.instance;
      Context context = this.requireContext();
      // The text is trimmed and saved before super.onDestroyView(), so "  abc " is stored as
      // "abc". requireContext() throws if the fragment has no context by then.
      prefs.setWebhookUrl(context, StringsKt.trim(String.valueOf(binding.edWebhookUrl.getText())).toString());
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      TestConfigBinding binding = this.binding;
      binding.toolbar.setNavigationOnClickListener(it -> onBackClick(this, it));
      binding.llAdsEnableState.setOnClickListener(it -> onAdsConfigClick(this, it));
      // A stored geography of 1 shows the EEA label, and any other value shows the non-EEA label.
      binding.tvConsentDebugSettings.setText(DebugPrefs.getGeography(this.getContext()) == 1 ? "GEOGRAPHY_EEA" : "GEOGRAPHY_NOT_EEA");
      binding.llEnableConsentForm.setOnClickListener(it -> onGdprClick(this, it));
      this.updateIntervalText();
      binding.llFreqCapOpa.setOnClickListener(it -> onIntervalClick(this, it));
      // Refills the field with the stored URL, so the text saved when the view was last destroyed
      // reappears.
      binding.edWebhookUrl.setText(DebugPrefs.instance.getWebhookUrl(this.getContext()));
   }

   private final void updateIntervalText() {
      TestConfigBinding binding = this.binding;
      // Integer division drops part minutes, so 90000 ms shows as "1 minutes".
      long minutes = DebugPrefs.instance.getIntervalMillis(this.getContext()) / 60000;
      binding.tvFreqCapOpa.setText(minutes + " minutes");
   }

   private final void showAdsDialog() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         // The ad names and states come from AdManager for the key held in DebugPrefs. The map's
         // iteration order sets the order of the dialog items.
         LinkedHashMap<String, Boolean> adsStates = AdManager.Companion.getInstance().getStates(DebugPrefs.instance.getAdsKey(activity));
         Set<String> keys = adsStates.keySet();
         // Keys and values are copied from the same map, so index i of keyList and index i of
         // stateList describe the same ad.
         List keyList = CollectionsKt.toList((Iterable) keys);
         Collection<Boolean> values = adsStates.values();
         List stateList = CollectionsKt.toList((Iterable) values);
         ArrayList selectedIndexes = new ArrayList<>();
         int size = stateList.size();
         // Collects the enabled indexes to preselect them. For example, states [true, false, true]
         // preselect items 0 and 2.
         for (int i = 0; i < size; i++) {
            Object state = stateList.get(i);
            if ((Boolean) state) {
               selectedIndexes.add(Integer.valueOf(i));
            }
         }

         // Only Apply saves anything. keyList is passed along so the callback can map the selected
         // indexes back to ad names.
         new MaterialDialog.Builder(activity).cancelable(false).title("ON/OFF c\u00e1c lo\u1ea1i ADs").items((Collection) keyList)
                 .itemsCallbackMultiChoice((Integer[]) selectedIndexes.toArray(new Integer[0]),
                 (dialog, which, text) -> onAdsItemChecked(dialog, which, text)).negativeText("Cancel").positiveText("Apply")
                 .onPositive((dialog, which) -> onAdsDialogApplied(activity, this, keyList, dialog, which)).show();
      }
   }

   /**
    * Returning true lets every checkbox change go through.
    */
   private static final boolean onAdsItemChecked(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
      return true;
   }

   /**
    * Builds a full name-to-boolean map from the dialog's final selection. It saves the map to
    * DebugPrefs, sends it as JSON to AdManager, and restarts the app.
    */
   private static final void onAdsDialogApplied(FragmentActivity activity, DebugSettingsFragment fragment, List items, MaterialDialog dialog, DialogAction which) {
      Map selectedStates = new HashMap<>();
      Integer[] selected = dialog.getSelectedIndices();
      // If getSelectedIndices() returns null, the empty map is still saved and the restart still
      // runs.
      if (selected != null) {
         int size = items.size();
         for (int i = 0; i < size; i++) {
            Object key = items.get(i);
            // Example: items [a, b, c] with selected {0, 2} give a=true, b=false, c=true.
            selectedStates.put(key, ArraysKt.contains(selected, i));
         }
      }

      DebugPrefs.instance.saveAdsStates(activity, selectedStates);
      // Gson writes the HashMap as a JSON object keyed by ad name.
      AdManager.Companion.getInstance().saveStates(new Gson().toJson(selectedStates));
      fragment.restartApp();
   }

   private final void showGdprDialog() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         List options = CollectionsKt.listOf(new String[]{"GEOGRAPHY_EEA", "GEOGRAPHY_NOT_EEA"});
         // Maps the stored value to an option index: 1 preselects the EEA option at index 0, and
         // any other value preselects index 1.
         int selectedIndex = DebugPrefs.getGeography(this.getContext()) == 1 ? 0 : 1;
         new MaterialDialog.Builder(activity).cancelable(false)
                 .title("Thi\u1ebft l\u1eadp v\u1ecb tr\u00ed \u0111\u1ecba l\u00fd c\u1ee7a user \u0111\u1ec3 test GDPR")
                 .items((Collection) options).itemsCallbackSingleChoice(selectedIndex, (dialog, view, which, text) -> onGdprItemChecked(dialog, view, which, text)).negativeText("Cancel")
                 .positiveText("Apply").onPositive((dialog, which) -> onGdprApplied(activity, this, dialog, which)).neutralText("Reset Consent status")
                 .onNeutral((dialog, which) -> onGdprReset(activity, this, dialog, which)).show();
      }
   }

   /**
    * Returning true accepts whichever option is tapped.
    */
   private static final boolean onGdprItemChecked(MaterialDialog dialog, View view, int which, CharSequence text) {
      return true;
   }

   // The selected index is stored one-based: 1 means EEA.
   private static final void onGdprApplied(FragmentActivity activity, DebugSettingsFragment fragment, MaterialDialog dialog, DialogAction which) {
      // Example: choosing the non-EEA option at index 1 stores 2.
      DebugPrefs.instance.saveGeography(activity, dialog.getSelectedIndex() + 1);
      GoogleConsentManager.Companion.getInstance(activity).resetConsent();
      ViewEffects.Companion.getInstance().clear();
      TestConfigBinding binding = fragment.binding;
      // The label is refreshed from the value read back from DebugPrefs, so it shows what was
      // stored.
      binding.tvConsentDebugSettings.setText(DebugPrefs.getGeography(fragment.getContext()) == 1 ? "GEOGRAPHY_EEA" : "GEOGRAPHY_NOT_EEA");
      fragment.restartApp();
   }

   /**
    * The neutral button clears consent and ViewEffects and restarts the app, but leaves the stored
    * geography unchanged.
    */
   private static final void onGdprReset(FragmentActivity activity, DebugSettingsFragment fragment, MaterialDialog dialog, DialogAction which) {
      GoogleConsentManager.Companion.getInstance(activity).resetConsent();
      ViewEffects.Companion.getInstance().clear();
      fragment.restartApp();
   }

   private final void showIntervalDialog() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         // Options are in minutes, while DebugPrefs keeps the interval in milliseconds.
         List items = CollectionsKt.listOf(new Integer[]{0, 1, 2, 5, 10, 15, 30, 1000});
         // The stored milliseconds become whole minutes before the lookup. For example, 300000 ms
         // gives 5, which is index 3. A value not in the list gives -1.
         int selectedIndex = items.indexOf((int) (DebugPrefs.instance.getIntervalMillis(this.getContext()) / 60000));
         new MaterialDialog.Builder(activity).cancelable(false)
                 .title("Gi\u1edbi h\u1ea1n th\u1eddi gian gi\u1eefa 2 l\u1ea7n hi\u1ec3n th\u1ecb OPA (Minutes)")
                 .items((Collection) items).itemsCallbackSingleChoice(selectedIndex, (dialog, view, which, text) -> onIntervalItemChecked(dialog, view, which, text)).negativeText("Cancel")
                 .positiveText("Apply").onPositive((dialog, which) -> onIntervalApplied(items, activity, this, dialog, which)).show();
      }
   }

   private static final boolean onIntervalItemChecked(MaterialDialog dialog, View view, int which, CharSequence text) {
      return true;
   }

   private static final void onIntervalApplied(List items, FragmentActivity activity, DebugSettingsFragment fragment, MaterialDialog dialog, DialogAction which) {
      // Example: index 4 reads 10 and stores 600000 ms. The long cast makes the product a long
      // before it is saved.
      int intervalMinutes = ((Number) items.get(dialog.getSelectedIndex())).intValue();
      DebugPrefs prefs = DebugPrefs.instance;
      prefs.saveIntervalMillis(activity, (long) intervalMinutes * 60000);
      // AdManager receives the value read back from DebugPrefs, so both hold the same number.
      AdManager.Companion.getInstance().setInterval(prefs.getIntervalMillis(fragment.getContext()));
      // This dialog updates the label and shows a toast instead of restarting the app.
      fragment.updateIntervalText();
      DeviceUtil.showToast(fragment.getContext(), "Thi\u1ebft l\u1eadp \u0111\u00e3 \u0111\u01b0\u1ee3c \u00e1p d\u1ee5ng!");
   }

   private final void restartApp() {
      ToastUtils.showLong("App s\u1ebd kh\u1edfi \u0111\u1ed9ng l\u1ea1i sau 2s \u0111\u1ec3 apply config m\u1edbi", new Object[0]);
      // A null token removes every pending callback and message on this handler, so repeated
      // applies leave only the latest restart queued.
      this.mainHandler.removeCallbacksAndMessages(null);
      // Example timing: applying at t=0 resets ViewEffects at about 2000 ms and starts
      // SplashActivity about 250 ms after that.
      this.mainHandler.postDelayed(() -> scheduleAppRestart(this), 2000L);
   }

   private static final void scheduleAppRestart(DebugSettingsFragment fragment) {
      // ViewEffects is reset and then enabled again before the relaunch is queued.
      ViewEffects.Companion.getInstance().reset();
      ViewEffects.Companion.getInstance().setEnabled(true);
      Context context = fragment.getContext();
      // When getContext() returns null, the effects are still reset but no relaunch is posted.
      if (context != null) {
         // The context is captured now, so the delayed launch still has one even if getContext()
         // later returns null.
         fragment.mainHandler.postDelayed(() -> launchSplash(context, fragment), 250L);
      }
   }

   /**
    * fragment.startActivity throws if the fragment is no longer attached. That exception, and any
    * other, is caught and shown as a toast asking for a manual restart.
    */
   private static final void launchSplash(Context context, DebugSettingsFragment fragment) {
      try {
         // The flags start SplashActivity in a fresh task and remove the existing activity stack.
         Intent intent = new Intent(context, SplashActivity.class);
         // FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_CLEAR_TOP
         intent.addFlags(268435456);
         intent.addFlags(32768);
         intent.addFlags(67108864);
         fragment.startActivity(intent);
      } catch (Exception e) {
         ToastUtils.showShort("The application cannot be automatically restarted. Please restart manually.", new Object[0]);
      }
   }
}
