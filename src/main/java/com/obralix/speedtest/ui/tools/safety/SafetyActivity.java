/*
 * Drives a five-step safety scan screen that shows progress, per-step results and a final verdict
 * for a test run by SafetyTestViewModel. onCreate inflates the binding and loads the effect
 * animation files, then wires click handling and one observer per view-model stream; each observer
 * only routes its value to a small UI method. Clicks on scan or rescan pass permission, throttle
 * and GPS gates before startTest is called, and network callbacks switch between the result and
 * scan layouts. The binding and the animations list are shared by most methods, and entries 0 and
 * 1 of that list must exist before the animation methods run.
 */
package com.obralix.speedtest.ui.tools.safety;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import app.network2.NetworkAwareActivity;
import databinding.ActivitySafetyBinding;
import resources.AppAnims;
import app.AppConstants;
import app.AppStrings;
import app.util.ClickThrottle;
import app.util.DataSizeFormatter;
import app.util.PermissionUtils2;
import app.util.PopupManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The activity is the single click listener for the back, open-settings, scan and rescan buttons;
 * onClick tells them apart by view id.
 */
public final class SafetyActivity extends NetworkAwareActivity implements View.OnClickListener {
    /**
     * Set once in onCreate. Each later read is guarded by a null check that throws
     * UninitializedPropertyAccessException, so the assignments of null that follow those throws
     * never run.
     */
    private ActivitySafetyBinding binding;
    /**
     * Holds the SafetyTestViewModel lazily; it is created or fetched on the first getViewModel
     * call, which happens from onCreate onward.
     */
    private final Lazy viewModelLazy;
    /**
     * Effect file names from the view model, passed to animationView.setAnimation. Index 0 is read
     * by playIntroAnimation and index 1 by showLoadingAnimation and showResult, so the list needs
     * at least two entries before those run.
     */
    private List<String> animations;
    /**
     * Last percentage received from the view model. It starts at 0, and updateStatusIcon can pick
     * the warning icon only when this is 100 or more.
     */
    private int progress;

    public SafetyActivity() {
        animations = new ArrayList<>();

        ComponentActivity activity = this;
        Function0 factoryProducer = new DefaultFactoryProvider(activity);
        // Built from three producers: the activity's ViewModelStore, its default factory, and
        // creation extras with no custom producer. The view model is therefore made by the
        // activity's default factory and kept in this activity's store.
        viewModelLazy = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(SafetyTestViewModel.class),
                new ViewModelStoreProvider(activity),
                factoryProducer,
                new CreationExtrasProvider(null, activity)
        );
    }

    /**
     * The first element of the pair is the step index and the second is forwarded as the isSafe
     * flag. The index, not which handler runs, picks the indicator that changes.
     */
    private static final void onFourthStateChanged(SafetyActivity owner, Pair it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        int index = (Integer) it.first;
        boolean value = (Boolean) it.second;
        owner.updateItemState(index, value);
    }

    /**
     * Same routing as the other step handlers. A null element in the pair would throw while
     * unboxing.
     */
    private static final void onFifthStateChanged(SafetyActivity owner, Pair it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        int index = (Integer) it.first;
        boolean value = (Boolean) it.second;
        owner.updateItemState(index, value);
    }

    /**
     * The result-code value is shown as the percentage text, and showPercent also stores it in
     * progress.
     */
    private static final void onPercentChanged(SafetyActivity owner, Integer percentage) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        Intrinsics.checkNotNullExpressionValue(percentage, "it");
        owner.showPercent(percentage);
    }

    private static final void onStatusTextChanged(SafetyActivity owner, String text) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        Intrinsics.checkNotNullExpressionValue(text, "it");
        owner.showStatusText(text);
    }

    /**
     * The downloaded byte count is passed unchanged to showDataUsage, which formats it.
     */
    private static final void onDataUsageChanged(SafetyActivity owner, Long usage) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        Intrinsics.checkNotNullExpressionValue(usage, "it");
        owner.showDataUsage(usage);
    }

    /**
     * The test-result pair carries isLoading first and isSuccess second; handleResult uses them to
     * switch between the scan layout and the final icon.
     */
    private static final void onResultPairChanged(SafetyActivity owner, Pair result) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        boolean isLoading = (Boolean) result.first;
        boolean isSuccess = (Boolean) result.second;
        owner.handleResult(isLoading, isSuccess);
    }

    /**
     * Passes the getSsid text straight to the summary label.
     */
    private static final void onSummaryChanged(SafetyActivity owner, String summary) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        owner.showSummary(summary);
    }

    /**
     * Fills animations first, because every later animation call indexes it. When effects exist,
     * the loading effect is set and the status image is shown through post, which runs showOverlay
     * later from the main thread's message queue rather than during this call.
     */
    private final void setupInitialState() {
        List<String> files = (animations = getViewModel().listEffectFiles(this));
        boolean hasEffects = !files.isEmpty();

        if (hasEffects) {
            showLoadingAnimation();
            ActivitySafetyBinding bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            ImageView target = bindings.ivStatus;
            SafetyActivity owner = this;
            Runnable runnable = () -> showOverlay(owner);

            target.post(runnable::run);
        }

        DataSizeFormatter formatter = DataSizeFormatter.INSTANCE;

        // Scanning is offered only when location permission is granted and location services are
        // on. If either is missing, the open-settings button replaces the scan button.
        final boolean permissionGranted = formatter.hasLocationPermission(this)
                && formatter.isLocationEnabled(this);

        if (!permissionGranted) {
            ActivitySafetyBinding bindings = binding;
            bindings.btnOpenSettings.setVisibility(View.VISIBLE);
            bindings.btnScan.setVisibility(View.GONE);
        }

        ActivitySafetyBinding bindings = binding;

        // The selected state lets these caption TextViews run marquee scrolling when their layout
        // requests it.
        bindings.tvCaptionFirst.setSelected(true);
        bindings.tvCaptionSecond.setSelected(true);
        bindings.tvCaptionThird.setSelected(true);
    }

    /**
     * Static target of the posted Runnable. It reads the binding when it runs, not when it is
     * posted, and only makes the status image visible.
     */
    private static final void showOverlay(SafetyActivity owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ActivitySafetyBinding current = owner.binding;

        ActivitySafetyBinding bindings = current;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        ImageView view = bindings.ivStatus;
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the same placeholder string resource into the percent, status and data-usage labels,
     * clearing the values left by an earlier run.
     */
    private final void resetLabels() {
        ActivitySafetyBinding bindings = this.binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        TextView target = bindings.tvPercent;
        int label = AppStrings.PLACEHOLDER;
        target.setText(label);
        bindings = this.binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        target = bindings.tvStatus;
        target.setText(label);
        bindings = this.binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        target = bindings.tvDataUsage;
        target.setText(label);
    }

    /**
     * Plays the intro effect, then picks the icon. Danger is chosen when isSuccess is true or
     * progress is below 100; warning only when isSuccess is false and progress reached 100. For
     * example, isSuccess false gives danger at progress 60 and warning at progress 100.
     */
    private final void updateStatusIcon(boolean isSuccess) {
        playIntroAnimation();
        Drawable drawable;

        if (isSuccess || progress < 100) {
            drawable = ContextCompat.getDrawable(this, AppConstants.ICON_DANGER);
        } else {
            drawable = ContextCompat.getDrawable(this, AppConstants.ICON_WARNING);
        }

        ActivitySafetyBinding bindings = this.binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }
        bindings.ivStatus.setImageDrawable(drawable);
    }

    /**
     * Entered when the test result reports loading. It switches to the scanning layout and returns
     * all five step indicators to the blinking scanning icon.
     */
    private final void prepareScan() {
        showScanLayout();
        resetIndicators();
    }

    /**
     * Builds a new Animation on each call, so every step icon blinks on its own instance. The
     * resource's timing is overridden to 600 ms and to the eight-level quantizeStep curve.
     */
    private final Animation createBlinkAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, AppAnims.BLINK);
        animation.setDuration(600L);
        animation.setInterpolator(SafetyActivity::quantizeStep);

        Intrinsics.checkNotNullExpressionValue(animation, "animation");
        return animation;
    }

    /**
     * Cancels whatever animationView is playing, loads effect file 0, sets its progress to 1.0,
     * plays it, and then shows the status image.
     */
    private final void playIntroAnimation() {
        ActivitySafetyBinding bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.animationView.cancelAnimation();
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        String animation = animations.get(0);
        bindings.animationView.setAnimation(animation);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.animationView.setProgress(1.0F);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.animationView.playAnimation();
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.ivStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the animation view and the scanning layout, hides the result layout and the status
     * image, and resets every step indicator to scanning.
     */
    private final void showScanLayout() {
        ActivitySafetyBinding bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.animationView.setVisibility(View.VISIBLE);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.layoutScanning.setVisibility(View.VISIBLE);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.layoutResult.setVisibility(View.GONE);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.ivStatus.setVisibility(View.GONE);
        resetIndicators();
    }

    /**
     * Switches to the result view: status image with the warning icon, result layout shown,
     * scanning layout hidden, effect file 1 played and the rescan button hidden. hasLocation true
     * shows the open-settings button and hides scan; false does the reverse.
     */
    private final void showResult(boolean hasLocation) {
        ActivitySafetyBinding bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.animationView.setVisibility(View.VISIBLE);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.ivStatus.setVisibility(View.VISIBLE);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.ivStatus.setImageDrawable(ContextCompat.getDrawable(this, AppConstants.ICON_WARNING));
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        // Stops the current effect before a different file is loaded further down.
        bindings.animationView.cancelAnimation();
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.layoutResult.setVisibility(View.VISIBLE);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.layoutScanning.setVisibility(View.GONE);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.btnOpenSettings.setVisibility(hasLocation ? View.VISIBLE : View.GONE);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.btnScan.setVisibility(hasLocation ? View.GONE : View.VISIBLE);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        String animation = animations.get(1);
        bindings.animationView.setAnimation(animation);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.animationView.playAnimation();
        setCancelVisible(false);
    }

    /**
     * Calls every step setter with isScanning true, so the isSafe argument is not read on this
     * path.
     */
    private final void resetIndicators() {
        setStep1Indicator(true, true);
        setStep0Indicator(true, true);
        setStep2Indicator(true, true);
        setStep3Indicator(true, true);
        setStep4Indicator(true, true);
    }

    /**
     * While loading, the scan layout is prepared. Otherwise the final status icon is drawn only
     * when location permission is granted, and the rescan button becomes visible either way.
     */
    private final void handleResult(boolean isLoading, boolean isSuccess) {
        if (isLoading) {
            prepareScan();
        } else {
            if (DataSizeFormatter.INSTANCE.hasLocationPermission(this)) {
                updateStatusIcon(isSuccess);
            }

            setCancelVisible(true);
        }
    }

    /**
     * In the scanning case it shows the scanning icon and starts a blink. Otherwise it shows the
     * safe or danger icon according to isSafe and clears the blink. The four other step setters
     * follow the same pattern on their own image views.
     */
    private final void setStep1Indicator(boolean isScanning, boolean isSafe) {
        ActivitySafetyBinding bindings;
        if (isScanning) {
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            bindings.ivStep1.setImageResource(AppConstants.ICON_SCANNING);
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            bindings.ivStep1.startAnimation(createBlinkAnimation());
        } else {
            bindings = binding;
            int icon;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            if (isSafe) {
                icon = AppConstants.ICON_SAFE;
            } else {
                icon = AppConstants.ICON_DANGER;
            }

            bindings.ivStep1.setImageResource(icon);
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            // Clearing stops the blink started in the scanning branch, so the final icon stays
            // still.
            bindings.ivStep1.clearAnimation();
        }
    }

    private final void setStep0Indicator(boolean isScanning, boolean isSafe) {
        ActivitySafetyBinding bindings;
        if (isScanning) {
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            bindings.ivStep0.setImageResource(AppConstants.ICON_SCANNING);
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            bindings.ivStep0.startAnimation(createBlinkAnimation());
        } else {
            bindings = binding;
            int icon;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            if (isSafe) {
                icon = AppConstants.ICON_SAFE;
            } else {
                icon = AppConstants.ICON_DANGER;
            }

            bindings.ivStep0.setImageResource(icon);
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            // Ends any blink left on step 0 once its result is known.
            bindings.ivStep0.clearAnimation();
        }
    }

    private final void setStep4Indicator(boolean isScanning, boolean isSafe) {
        ActivitySafetyBinding bindings;
        if (isScanning) {
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            bindings.ivStep4.setImageResource(AppConstants.ICON_SCANNING);
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            bindings.ivStep4.startAnimation(createBlinkAnimation());
        } else {
            bindings = binding;
            int icon;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            if (isSafe) {
                icon = AppConstants.ICON_SAFE;
            } else {
                icon = AppConstants.ICON_DANGER;
            }

            bindings.ivStep4.setImageResource(icon);
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            // Ends any blink left on step 4 once its result is known.
            bindings.ivStep4.clearAnimation();
        }
    }

    private final void setStep3Indicator(boolean isScanning, boolean isSafe) {
        ActivitySafetyBinding bindings;
        if (isScanning) {
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            bindings.ivStep3.setImageResource(AppConstants.ICON_SCANNING);
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            bindings.ivStep3.startAnimation(createBlinkAnimation());
        } else {
            bindings = binding;
            int icon;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            if (isSafe) {
                icon = AppConstants.ICON_SAFE;
            } else {
                icon = AppConstants.ICON_DANGER;
            }

            bindings.ivStep3.setImageResource(icon);
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            // Ends any blink left on step 3 once its result is known.
            bindings.ivStep3.clearAnimation();
        }
    }

    private final void setStep2Indicator(boolean isScanning, boolean isSafe) {
        ActivitySafetyBinding bindings;
        if (isScanning) {
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            bindings.ivStep2.setImageResource(AppConstants.ICON_SCANNING);
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            bindings.ivStep2.startAnimation(createBlinkAnimation());
        } else {
            bindings = binding;
            int resource;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            if (isSafe) {
                resource = AppConstants.ICON_SAFE;
            } else {
                resource = AppConstants.ICON_DANGER;
            }

            bindings.ivStep2.setImageResource(resource);
            bindings = binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            // Ends any blink left on step 2 once its result is known.
            bindings.ivStep2.clearAnimation();
        }
    }

    /**
     * Stores the value in progress before display, so updateStatusIcon sees the latest percentage;
     * 42 is shown as "42%".
     */
    @SuppressLint("SetTextI18n")
    private final void showPercent(int value) {
        progress = value;
        ActivitySafetyBinding bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        TextView target = bindings.tvPercent;
        String percentText = value + "%";
        target.setText(percentText);
    }

    /**
     * Maps a step index from 0 to 4 onto its indicator with isScanning false; any other index is
     * ignored.
     */
    private final void updateItemState(int index, boolean isSafe) {
        switch (index) {
            case 0:
                setStep0Indicator(false, isSafe);
                break;
            case 1:
                setStep1Indicator(false, isSafe);
                break;
            case 2:
                setStep2Indicator(false, isSafe);
                break;
            case 3:
                setStep3Indicator(false, isSafe);
                break;
            case 4:
                setStep4Indicator(false, isSafe);
                break;
        }
    }

    /**
     * Registers this activity as the click listener for four buttons, then subscribes one callback
     * per view-model stream with the activity as owner. The five step streams all go through
     * updateItemState, so the index inside each pair chooses the indicator.
     */
    private final void bindListeners() {
        ActivitySafetyBinding bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.toolbar.btnBack.setOnClickListener(this);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.btnOpenSettings.setOnClickListener(this);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.btnScan.setOnClickListener(this);
        bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.toolbar.btnRescan.setOnClickListener(this);

        SafetyTestViewModel viewModel = getViewModel();
        SafetyActivity owner = this;
        viewModel.getStep0Status().observe(owner, pair -> onFirstStateChanged(owner, pair));

        viewModel.getStep1Status().observe(owner, pair -> onSecondStateChanged(owner, pair));

        viewModel.getStep2Status().observe(owner, pair -> onThirdStateChanged(owner, pair));

        viewModel.getStep3Status().observe(owner, pair -> onFourthStateChanged(owner, pair));

        viewModel.getStep4Status().observe(owner, pair -> onFifthStateChanged(owner, pair));

        // The result-code stream feeds the percentage label.
        viewModel.getResultCode().observe(owner, result -> onPercentChanged(owner, result));

        viewModel.getMessage().observe(owner, message -> onStatusTextChanged(owner, message));

        viewModel.getDownloadedBytes().observe(owner, bytes -> onDataUsageChanged(owner, bytes));

        viewModel.getTestResult().observe(owner, result -> onResultPairChanged(owner, result));

        viewModel.getSsid().observe(owner, summary -> onSummaryChanged(owner, summary));

        // The found count drives onScanStatusChanged, which can mark several steps at once.
        viewModel.getFoundCount().observe(owner, count -> onScanStatusChanged(owner, count));
    }

    private static final void onFirstStateChanged(SafetyActivity owner, Pair update) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        int order = (Integer) update.first;
        // The second element is forwarded as the isSafe flag.
        boolean isNegative = (Boolean) update.second;
        owner.updateItemState(order, isNegative);
    }

    private static final void onSecondStateChanged(SafetyActivity owner, Pair update) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        int order = (Integer) update.first;
        boolean isNegative = (Boolean) update.second;
        owner.updateItemState(order, isNegative);
    }

    /**
     * A count of 0 marks steps 1, 2 and 3 as not safe and clears the labels. A count of 1 marks
     * steps 2 and 3 and clears the labels. A null or any other count changes nothing. The null
     * checks run before unboxing, so a null count does not throw.
     */
    private static final void onScanStatusChanged(SafetyActivity activity, Integer status) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        int trigger = 0;
        if (status == null || status != trigger) {
            int executeOnce = 1;
            if (status != null && status == executeOnce) {
                activity.updateItemState(2, false);
                activity.updateItemState(3, false);
                activity.resetLabels();
            }
        } else {
            activity.updateItemState(1, false);
            activity.updateItemState(2, false);
            activity.updateItemState(3, false);
            activity.resetLabels();
        }
    }

    private static final void onThirdStateChanged(SafetyActivity owner, Pair update) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        int order = (Integer) update.first;
        boolean isNegative = (Boolean) update.second;
        owner.updateItemState(order, isNegative);
    }

    /**
     * Reacts only to networks with Wi-Fi transport; getNetworkCapabilities returns null for an
     * unknown network, which is skipped. It loads the loading effect, shows the result view with
     * the scan button, and then calls releaseResources.
     */
    @Override
    public void onNetworkAvailable(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(network, "network");

        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            showLoadingAnimation();
            showResult(false);
            releaseResources();
        }
    }

    /**
     * If the test state is neither INIT nor LOADED, registerActivity is called. In every case the
     * result view is shown with the open-settings button instead of scan.
     */
    @Override
    public void onNetworkLost(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(network, "network");

        SafetyTestViewModel viewModel = getViewModel();
        SafetyTestViewModel.TestState currentState = viewModel.getState();
        SafetyTestViewModel.TestState target = SafetyTestViewModel.TestState.INIT;
        if (currentState != target && getViewModel().getState() != SafetyTestViewModel.TestState.LOADED) {
            registerActivity();
        }

        showResult(true);
    }

    /**
     * While scanning or in the LOADED state, back opens the exit dialog and the activity stays; in
     * any other state it closes as usual.
     */
    @Override
    public void onBackPressed() {
        SafetyTestViewModel viewModel = getViewModel();
        SafetyTestViewModel.TestState currentState = viewModel.getState();
        SafetyTestViewModel.TestState scanning = SafetyTestViewModel.TestState.SCANNING;
        if (currentState == scanning || getViewModel().getState() == SafetyTestViewModel.TestState.LOADED) {
            PopupManager.getInstance().showExitDialog(this);
            return;
        }

        super.onBackPressed();
    }

    /**
     * Back and open-settings are handled and return early. Scan and rescan both fall through to
     * the start sequence below.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        ActivitySafetyBinding bindings = this.binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        int retryIndex;
        if (id != bindings.btnScan.getId()) {
            id = view.getId();
            bindings = this.binding;
            if (bindings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                bindings = null;
            }

            if (id != bindings.toolbar.btnRescan.getId()) {
                retryIndex = view.getId();
                bindings = this.binding;
                if (bindings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    bindings = null;
                }

                if (retryIndex == bindings.toolbar.btnBack.getId()) {
                    onBackPressed();
                } else {
                    retryIndex = view.getId();
                    bindings = this.binding;
                    if (bindings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        bindings = null;
                    }

                    if (retryIndex == bindings.btnOpenSettings.getId()) {
                        DataSizeFormatter.openLocationSettings(this);
                    }
                }

                return;
            }
        }

        // The gates run in this order: location permission (a toast if missing), the click
        // throttle, the view model's own permission check (which requests the permission), then
        // GPS. Each failing gate returns before the test starts.
        if (!DataSizeFormatter.INSTANCE.hasLocationPermission(this)) {
            Toast.makeText(this, AppStrings.LOCATION_PERMISSION_MESSAGE, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!ClickThrottle.getInstance().isClickAllowed()) {
            return;
        }

        if (!getViewModel().hasLocationPermission()) {
            getViewModel().checkAndRequestLocationPermission(this);
            return;
        }

        // With GPS off, onNetworkReady is called instead of starting the test.
        if (!PermissionUtils2.isGpsEnabled()) {
            onNetworkReady();
            return;
        }

        bindings = this.binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        // Resets the effect view, then loads effect file 1 and plays it before startTest. The
        // labels are cleared and the rescan button hidden in the same pass.
        bindings.animationView.invalidate();
        bindings = this.binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.animationView.clearAnimation();
        showLoadingAnimation();
        bindings = this.binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.animationView.playAnimation();
        this.resetLabels();
        this.setCancelVisible(false);
        this.getViewModel().startTest();
    }

    /**
     * The binding must be assigned before setupInitialState and bindListeners, since both read it.
     * setupInitialState also fills animations before the observers are registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySafetyBinding inflated = ActivitySafetyBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");

        binding = inflated;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflated = null;
        }

        LinearLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");

        setContentView(root);
        setupInitialState();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // Cancels the running test before the activity is torn down.
        getViewModel().cancelTest();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Notifies the view model through pauseByOs on every pause, before super.onPause.
        getViewModel().pauseByOs();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission outcome to the view model, passing the activity along with it.
        getViewModel().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls onNetworkReady on every resume, including the first one after onCreate.
        onNetworkReady();
    }

    /**
     * Only loads effect file 1 into animationView; callers start playback themselves when they
     * need it.
     */
    private void showLoadingAnimation() {
        ActivitySafetyBinding bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        String animationPath = animations.get(1);
        bindings.animationView.setAnimation(animationPath);
    }

    // Steps the animation through eight discrete frames instead of a smooth curve.
    private static float quantizeStep(float value) {
        int steps = 8;
        // For example, 0.3 gives floor(2.4) / 8 = 0.25 and 0.99 gives 0.875; only an input of 1.0
        // reaches 1.0.
        return (float) Math.floor(value * steps) / (float) steps;
    }

    /**
     * The first call creates or fetches the view model through viewModelLazy, and later calls
     * return the same instance.
     */
    private SafetyTestViewModel getViewModel() {
        return (SafetyTestViewModel) viewModelLazy.getValue();
    }

    private void showStatusText(String message) {
        ActivitySafetyBinding bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.tvStatus.setText(message);
    }

    /**
     * Formats the raw count with DataSizeFormatter.formatDataSize before display.
     */
    private void showDataUsage(long usageKb) {
        ActivitySafetyBinding bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        String formatKb = DataSizeFormatter.INSTANCE.formatDataSize(usageKb);
        bindings.tvDataUsage.setText(formatKb);
    }

    /**
     * Toggles the toolbar rescan button. It is hidden when a scan starts or a result view is
     * drawn, and shown once handleResult sees the test finish.
     */
    private void setCancelVisible(boolean visible) {
        ActivitySafetyBinding bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        View value = bindings.toolbar.btnRescan;
        int state = visible ? View.VISIBLE : View.GONE;
        value.setVisibility(state);
    }

    private void showSummary(String value) {
        ActivitySafetyBinding bindings = binding;
        if (bindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            bindings = null;
        }

        bindings.tvSummary.setText(value);
    }
}
