/*
 * Fragment that shows and edits two selections kept in AppManager's AppConfig: a period code (7, 8
 * or 9) and a range code (10 or 13 to 20). onViewCreated binds the result panel, sets the title
 * and back action, wires both panels to showPicker and fills the two labels from the stored codes.
 * Choosing from the period dialog stores a new period and redraws the range label. Choosing from
 * the range dialog maps the chosen position through the current period to a range code.
 * permissionRequested carries a grant from onPermissionGranted to the next onResume.
 */
package ui.info;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.AppStrings;
import app.LayoutIds2;
import app.databinding.ResultPanelBinding;
import app.init.AppManager;
import app.network2.BaseFragment;
import app.util.DataSizeFormatter;
import app.util.PermissionUtils2;
import app.util.PopupManager;

import config.AppConfig;
import dialogs.DataUsedDialogFragment;
import com.afollestad.materialdialogs.MaterialDialog;

public final class NetworkInfoFragment extends BaseFragment implements DataUsedDialogFragment.PermissionCallback {

    /**
     * Static entry point; newInstance gives each fragment an empty argument bundle.
     */
    public static final FragmentFactory FACTORY = new FragmentFactory(null);
    private ResultPanelBinding binding;
    private boolean permissionRequested;

    public static final class FragmentFactory {
        private FragmentFactory() {
        }

        public final NetworkInfoFragment newInstance() {
            Bundle bundle = new Bundle();
            NetworkInfoFragment networkInfoFragment = new NetworkInfoFragment();
            networkInfoFragment.setArguments(bundle);
            return networkInfoFragment;
        }

        /**
         * The marker argument is ignored; this constructor only runs the private one.
         */
        public FragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private static final void onBackClicked(NetworkInfoFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Delegates to the hosting activity's back handling; requireActivity throws if the
        // fragment is detached.
        fragment.requireActivity().onBackPressed();
    }

    /**
     * Writes both labels from the stored codes. Period codes 7, 8 and 9 show the first, second and
     * third period label; any other period code leaves labelOne with its layout text.
     */
    private final void startUpdateAsyncTask() {
        AppManager.getInstance().getSettings().getStartTime();
        AppManager.getInstance().getSettings().getEndTime();
        AppConfig settings = AppManager.getInstance().getSettings();
        int periodType = settings.getPeriodType();
        if (periodType == 7) {
            ResultPanelBinding resultPanelBinding10 = this.binding;
            Intrinsics.checkNotNull(resultPanelBinding10);
            resultPanelBinding10.labelOne.setText(getString(AppStrings.firstPeriodLabel));
        } else if (periodType == 8) {
            ResultPanelBinding resultPanelBinding11 = this.binding;
            Intrinsics.checkNotNull(resultPanelBinding11);
            resultPanelBinding11.labelOne.setText(getString(AppStrings.secondPeriodLabel));
        } else if (periodType == 9) {
            ResultPanelBinding resultPanelBinding12 = this.binding;
            Intrinsics.checkNotNull(resultPanelBinding12);
            resultPanelBinding12.labelOne.setText(getString(AppStrings.thirdPeriodLabel));
        }
        // Range codes 10 and 17 both show firstPeriodFirstRangeLabel, and 13 to 16 and 18 to 20
        // each pick their own label. Codes 11, 12 and any other value match no case and leave
        // labelTwo unchanged.
        int rangeType = settings.getRangeType();
        if (rangeType != 10) {
            switch (rangeType) {
                case 13:
                    ResultPanelBinding resultPanelBinding = this.binding;
                    Intrinsics.checkNotNull(resultPanelBinding);
                    resultPanelBinding.labelTwo.setText(getString(AppStrings.firstPeriodSecondRangeLabel));
                    break;
                case 14:
                    ResultPanelBinding resultPanelBinding2 = this.binding;
                    Intrinsics.checkNotNull(resultPanelBinding2);
                    resultPanelBinding2.labelTwo.setText(getString(AppStrings.firstPeriodThirdRangeLabel));
                    break;
                case 15:
                    ResultPanelBinding resultPanelBinding3 = this.binding;
                    Intrinsics.checkNotNull(resultPanelBinding3);
                    resultPanelBinding3.labelTwo.setText(getString(AppStrings.secondPeriodFirstRangeLabel));
                    break;
                case 16:
                    ResultPanelBinding resultPanelBinding4 = this.binding;
                    Intrinsics.checkNotNull(resultPanelBinding4);
                    resultPanelBinding4.labelTwo.setText(getString(AppStrings.secondPeriodSecondRangeLabel));
                    break;
                case 17:
                    ResultPanelBinding resultPanelBinding5 = this.binding;
                    Intrinsics.checkNotNull(resultPanelBinding5);
                    resultPanelBinding5.labelTwo.setText(getString(AppStrings.firstPeriodFirstRangeLabel));
                    break;
                case 18:
                    ResultPanelBinding resultPanelBinding6 = this.binding;
                    Intrinsics.checkNotNull(resultPanelBinding6);
                    resultPanelBinding6.labelTwo.setText(getString(AppStrings.thirdPeriodFirstRangeLabel));
                    break;
                case 19:
                    ResultPanelBinding resultPanelBinding7 = this.binding;
                    Intrinsics.checkNotNull(resultPanelBinding7);
                    resultPanelBinding7.labelTwo.setText(getString(AppStrings.thirdPeriodSecondRangeLabel));
                    break;
                case 20:
                    ResultPanelBinding resultPanelBinding8 = this.binding;
                    Intrinsics.checkNotNull(resultPanelBinding8);
                    resultPanelBinding8.labelTwo.setText(getString(AppStrings.thirdPeriodThirdRangeLabel));
                    break;
            }
        } else {
            ResultPanelBinding resultPanelBinding9 = this.binding;
            Intrinsics.checkNotNull(resultPanelBinding9);
            resultPanelBinding9.labelTwo.setText(getString(AppStrings.firstPeriodFirstRangeLabel));
        }
    }

    /**
     * Both panels share one handler, and showPicker tells them apart by view id.
     */
    private final void setupClickListeners() {
        ResultPanelBinding resultPanelBinding = this.binding;
        Intrinsics.checkNotNull(resultPanelBinding);
        final NetworkInfoFragment fragment = this;
        resultPanelBinding.panelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onPanelOneClicked(fragment, it);
            }
        });
        ResultPanelBinding resultPanelBinding2 = this.binding;
        Intrinsics.checkNotNull(resultPanelBinding2);
        resultPanelBinding2.panelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onPanelTwoClicked(fragment, it);
            }
        });
    }

    private static final void onPanelOneClicked(NetworkInfoFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "view");
        fragment.showPicker(it);
    }

    private static final void onPanelTwoClicked(NetworkInfoFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "view");
        fragment.showPicker(it);
    }

    private final void showPicker(View view) {
        // Nothing opens when isClickAllowed() is false or getContext() returns null.
        if (DataSizeFormatter.INSTANCE.isClickAllowed() && getContext() != null) {
            int viewId = view.getId();
            ResultPanelBinding resultPanelBinding = this.binding;
            Intrinsics.checkNotNull(resultPanelBinding);
            // panelOne opens the period radio dialog and panelTwo the range dialog; any other view
            // id opens nothing.
            if (viewId == resultPanelBinding.panelOne.getId()) {
                final NetworkInfoFragment fragment = this;
                PopupManager.getInstance().showRadioDialog(getActivity(), (dialog, itemView, position, text) -> onPeriodSelected(fragment, dialog, itemView, position, text));
                return;
            }
            ResultPanelBinding resultPanelBinding2 = this.binding;
            Intrinsics.checkNotNull(resultPanelBinding2);
            if (viewId == resultPanelBinding2.panelTwo.getId()) {
                final NetworkInfoFragment fragment2 = this;
                PopupManager.getInstance().showModeDialog(getActivity(), (dialog, itemView, position, text) -> onRangeSelected(fragment2, dialog, itemView, position, text));
            }
        }
    }

    /**
     * Sets labelOne to the chosen text and stores the period code: position 0 gives 7, 1 gives 8,
     * 2 gives 9 and anything else gives 7. It then redraws labelTwo from the stored range code.
     */
    private static final boolean onPeriodSelected(NetworkInfoFragment fragment, MaterialDialog dialog, View view, int position, CharSequence text) {
        int periodType;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppConfig settings = AppManager.getInstance().getSettings();
        ResultPanelBinding resultPanelBinding = fragment.binding;
        Intrinsics.checkNotNull(resultPanelBinding);
        resultPanelBinding.labelOne.setText(text);
        if (position == 0) {
            periodType = 7;
        } else if (position == 1) {
            periodType = 8;
        } else if (position != 2) {
            periodType = 7;
        } else {
            periodType = 9;
        }
        settings.setPeriodType(periodType);
        ResultPanelBinding resultPanelBinding2 = fragment.binding;
        Intrinsics.checkNotNull(resultPanelBinding2);
        TextView textView = resultPanelBinding2.labelTwo;
        int rangeType = settings.getRangeType();
        // Trace: range 16 yields secondPeriodSecondRangeLabel, and 10 or 17 yield
        // firstPeriodFirstRangeLabel. Unlike startUpdateAsyncTask, an unmatched code such as 11
        // falls through to firstPeriodSecondRangeLabel instead of leaving the label as it was.
        String rangeLabel = rangeType != 10 ? rangeType != 13 ? rangeType != 14 ? rangeType != 15 ? rangeType != 16 ? rangeType != 17 ? rangeType != 18 ? rangeType != 19 ? rangeType != 20 ? fragment.getString(AppStrings.firstPeriodSecondRangeLabel) : fragment.getString(AppStrings.thirdPeriodThirdRangeLabel) : fragment.getString(AppStrings.thirdPeriodSecondRangeLabel) : fragment.getString(AppStrings.thirdPeriodFirstRangeLabel) : fragment.getString(AppStrings.firstPeriodFirstRangeLabel) : fragment.getString(AppStrings.secondPeriodSecondRangeLabel) : fragment.getString(AppStrings.secondPeriodFirstRangeLabel) : fragment.getString(AppStrings.firstPeriodThirdRangeLabel) : fragment.getString(AppStrings.firstPeriodSecondRangeLabel) : fragment.getString(AppStrings.firstPeriodFirstRangeLabel);
        textView.setText(rangeLabel);
        return false;
    }

    /**
     * labelTwo shows the chosen text directly, but the stored code depends on the current period.
     * Period 7 maps positions 0, 1 and 2 to 10, 13 and 14; period 8 maps them to 15, 16 and 17;
     * period 9 maps them to 18, 19 and 20. Any other position or period code takes
     * getDefaultRangeType().
     */
    private static final boolean onRangeSelected(NetworkInfoFragment fragment, MaterialDialog dialog, View view, int position, CharSequence text) {
        int rangeType;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppConfig settings = AppManager.getInstance().getSettings();
        ResultPanelBinding resultPanelBinding = fragment.binding;
        Intrinsics.checkNotNull(resultPanelBinding);
        resultPanelBinding.labelTwo.setText(text);
        int periodType = settings.getPeriodType();
        if (periodType == 7) {
            if (position == 0) {
                rangeType = 10;
            } else if (position == 1) {
                rangeType = 13;
            } else if (position != 2) {
                rangeType = settings.getDefaultRangeType();
            } else {
                rangeType = 14;
            }
        } else if (periodType == 8) {
            if (position == 0) {
                rangeType = 15;
            } else if (position == 1) {
                rangeType = 16;
            } else if (position != 2) {
                rangeType = settings.getDefaultRangeType();
            } else {
                // Example: period 8 with position 2 stores 17, which startUpdateAsyncTask and
                // onPeriodSelected later render as firstPeriodFirstRangeLabel rather than as the
                // text picked here.
                rangeType = 17;
            }
        } else if (periodType != 9) {
            rangeType = settings.getDefaultRangeType();
        } else if (position == 0) {
            rangeType = 18;
        } else if (position != 1) {
            rangeType = position != 2 ? settings.getDefaultRangeType() : 20;
        } else {
            rangeType = 19;
        }
        // Only the range code is written; the period code and labelOne stay as they were.
        settings.setRangeType(rangeType);
        return false;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding stays null from here until onViewCreated binds a view again. Every reader of binding runs
        // its Intrinsics.checkNotNull check first.
        this.binding = null;
    }

    @Override
    public void onResume() {
        // Three cases follow. A grant recorded by onPermissionGranted together with usage access
        // now available calls onConnectivityChanged(false). Missing access calls it with true
        // whether or not a grant was recorded. Access without a recorded grant calls nothing.
        // ensureUsageAccess can run twice in one pass.
        super.onResume();
        if (this.permissionRequested && PermissionUtils2.ensureUsageAccess(getActivity())) {
            onConnectivityChanged(false);
        } else if (!PermissionUtils2.ensureUsageAccess(getActivity())) {
            onConnectivityChanged(true);
        }
        // Reset on every resume, so a recorded grant counts for one resume only.
        this.permissionRequested = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Binds the already inflated view to the result panel's fields; the check on the next line
        // throws if bind returns null.
        ResultPanelBinding boundBinding = ResultPanelBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(boundBinding, "bind(view)");
        this.binding = boundBinding;
        TextView titleView;
        if (boundBinding != null) {
            titleView = boundBinding.labelThree;
        } else {
            titleView = null;
        }
        if (titleView != null) {
            titleView.setText(getString(AppStrings.screenTitle));
        }
        ResultPanelBinding resultPanelBinding = this.binding;
        if (resultPanelBinding != null) {
            View backView = resultPanelBinding.iconStart;
            if (backView != null) {
                final NetworkInfoFragment fragment = this;
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        NetworkInfoFragment.onBackClicked(fragment, it);
                    }
                });
            }
        }
        // Both calls read binding, so they must stay after it is assigned above; the labels are
        // refilled from the settings on every view creation.
        setupClickListeners();
        startUpdateAsyncTask();
    }

    @Override
    public void onPermissionGranted() {
        // Consumed and reset in onResume.
        this.permissionRequested = true;
    }

    public NetworkInfoFragment() {
        super(LayoutIds2.fragmentNetworkInfo);
    }

    private final void onConnectivityChanged(boolean needsPermission) {
    }
}
