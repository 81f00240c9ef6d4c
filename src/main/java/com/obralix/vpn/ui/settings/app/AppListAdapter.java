/*
 * Shows App rows from a paged list in one of two modes, each row a setting view with the app's
 * title, its icon and a toggle. The mode picks the holder type when holders are created: USING
 * rows show a switch bound to is_selected, and SMART rows a check box bound to is_smart_app. Each
 * bind of a loaded row reads the icon from the package manager on the io scheduler and sets it on
 * the main thread, keeping the pending load in holderJobs so that a rebound view first disposes
 * its earlier load. Toggles go to the OnAppCheckedListener, and updateApp patches the flags of
 * rows already loaded.
 */
package com.obralix.vpn.ui.settings.app;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;

import base.BaseViewHolder;

import com.obralix.vpn.data.models.App;
import com.obralix.vpn.widget.TohSetting;

import app.databinding2.ItemAppsBinding;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Executors;

import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import androidx.paging.PagedListAdapter;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AppListAdapter extends PagedListAdapter<App, BaseViewHolder<?>> {
    public static final Companion companion = new Companion(null);
    /**
     * Read in onCreateViewHolder, so a change made through setAppType affects only holders created
     * afterwards; the diff callback keeps the type passed to the constructor.
     */
    private AppType appType;
    /**
     * May be null; both switch listeners check for null before forwarding.
     */
    private OnAppCheckedListener listener;

    public final class UsingAppViewHolder extends AppViewHolder {
        public UsingAppViewHolder(ItemAppsBinding viewBinding) {
            super(viewBinding);
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        }

        @Override // base.BaseViewHolder
        public void bind(int position) {
            super.bind(position);
            App app = AppListAdapter.getItem(AppListAdapter.this, position);
            if (app != null) {
                AppListAdapter appListAdapter = AppListAdapter.this;
                TohSetting setting = getBinding().setting;
                // The listener is cleared before the checked state is written and a new one
                // attached after, so the write passes through no listener left from an earlier
                // bind; the new one also replaces the SmartSwitchListener set by super.bind.
                setting.setCheckedChangeListener(null);
                setting.setChecked(app.is_selected());
                setting.setShowSwitchBox(true);
                setting.setCheckedChangeListener(new UsingSwitchListener(appListAdapter, app, position));
            }
        }
    }

    public final class SmartAppViewHolder extends AppViewHolder {
        public SmartAppViewHolder(ItemAppsBinding viewBinding) {
            super(viewBinding);
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        }

        @Override // base.BaseViewHolder
        public void bind(int position) {
            super.bind(position);
            App app = AppListAdapter.getItem(AppListAdapter.this, position);
            if (app != null) {
                TohSetting setting = getBinding().setting;
                // Keeps the SmartSwitchListener attached by super.bind; only the check box and its
                // state are set here.
                setting.setShowCheckBox(true);
                setting.setChecked(app.is_smart_app());
            }
        }
    }

    /**
     * Chooses the holder class created and the flag the diff callback compares.
     */
    public enum AppType {
        USING(0),
        SMART(1);

        private final int code;

        AppType(int i) {
            this.code = i;
        }
    }

    public AppListAdapter(AppType type, OnAppCheckedListener listener) {
        // Diffs run on one dedicated background thread, with a callback that compares only the
        // flag for this type.
        super(new AsyncDifferConfig.Builder<>(Companion.diffCallbackFor(companion, type))
                .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
                .build());
        Intrinsics.checkNotNullParameter(type, "type");
        this.appType = type;
        this.listener = listener;
        holderJobs = new Hashtable<>();
    }

    /**
     * Pending icon loads, keyed by the hash code of a row's setting view; each bind replaces the
     * entry for its view.
     */
    private Hashtable<Integer, Disposable> holderJobs;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(BaseViewHolder<?> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemAppsBinding inflate = ItemAppsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        // Any type other than USING gets a SMART holder.
        return appType == AppType.USING ? new UsingAppViewHolder(inflate) : new SmartAppViewHolder(inflate);
    }

    public final void setAppType(AppType appType) {
        Intrinsics.checkNotNullParameter(appType, "appType");
        this.appType = appType;
    }

    /**
     * Changes the items the current list already holds instead of submitting a new list, then
     * rebinds each changed row. Every loaded item whose package name matches gets both flags
     * copied; null placeholders match only if the given app's package name is also null. A null
     * current list or no match does nothing.
     */
    public final void updateApp(App app) {
        Intrinsics.checkNotNullParameter(app, "_app");
        List<App> list = getCurrentList();
        if (list != null) {
            int index = 0;
            for (Object obj : list) {
                int i = index + 1;
                // Throws once the running index has overflowed into negative values.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                App item = (App) obj;
                // Null-safe, case-sensitive comparison; false is the ignoreCase flag.
                if (StringsKt.equals(item != null ? item.getPackage_name() : null, app.getPackage_name(), false)) {
                    if (item != null) {
                        item.set_selected(app.is_selected());
                    }
                    if (item != null) {
                        item.set_smart_app(app.is_smart_app());
                    }
                    notifyItemChanged(index);
                }
                index = i;
            }
        }
    }

    /**
     * Base holder for both modes: sets the title, starts the icon load and attaches a
     * SmartSwitchListener, which a subclass may replace after calling super.bind.
     */
    public class AppViewHolder extends BaseViewHolder<ItemAppsBinding> {
        public AppViewHolder(ItemAppsBinding viewBinding) {
            super(viewBinding);
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // Null when the paged list has not loaded this position yet; then the row is left as
            // it was.
            final App app = AppListAdapter.getItem(AppListAdapter.this, position);
            if (app != null) {
                AppListAdapter adapter = AppListAdapter.this;

                try {
                    // Cancels the icon load still pending for this row before starting a new one.
                    int id = getBinding().setting.hashCode();
                    Disposable disposable = (Disposable) adapter.getHolderJobs().get(id);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    final class AppViewHolder$bind$icon$1 extends Lambda implements Function1 {
                        AppViewHolder$bind$icon$1() {
                            super(1);
                        }

                        public final void invoke(Drawable drawable) {
                            getBinding(AppViewHolder.this).setting.setIcon(drawable);
                        }

                        @Override
                        public Object invoke(Object obj) {
                            invoke((Drawable) obj);
                            return Unit.INSTANCE;
                        }
                    }

                    Function1 iconSetter = new AppViewHolder$bind$icon$1();
                    Consumer<Drawable> consumer = object -> invokeOnSuccess(
                            iconSetter,
                            object
                    );

                    AppViewHolder viewHolder = AppViewHolder.this;
                    // The icon is read on an io thread and delivered on the main thread, where the
                    // view may be touched; a missing package raises NameNotFoundException, which
                    // reaches the error consumer and is printed.
                    Single single = Single.fromCallable(
                            () -> loadIcon(
                                    viewHolder,
                                    app
                            )
                    ).subscribeOn(
                            Schedulers.io()
                    ).observeOn(AndroidSchedulers.mainThread());

                    Function1 printer = ThrowablePrinter.INSTANCE;
                    Disposable d = single.subscribe(consumer, obj -> invokeOnError(
                            printer,
                            obj
                    ));
                    Integer key = Integer.valueOf(id);
                    Disposable value = d;
                    // Stored so the next bind of the same setting view can dispose this load if it
                    // is still running.
                    adapter.getHolderJobs().put(key, value);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

                TohSetting setting = getBinding().setting;
                setting.setTitle(app.getName());
                setting.setCheckedChangeListener(new SmartSwitchListener(adapter, app, position));

            }
        }

        /**
         * Runs on the io scheduler; the package manager comes from the context of the holder's
         * item view.
         */
        private static final Drawable loadIcon(
                AppViewHolder viewHolder,
                App app
        ) throws PackageManager.NameNotFoundException {
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            PackageManager pm = viewHolder.itemView.getContext().getPackageManager();
            return pm.getApplicationIcon(app.getPackage_name());
        }

        /**
         * Passes an RxJava consumer's value to a Kotlin function and discards its result.
         */
        private static final void invokeOnSuccess(Function1 function, Object obj) {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            function.invoke(obj);
        }

        /**
         * Same bridge for the error path, used with ThrowablePrinter.
         */
        private static final void invokeOnError(Function1 function, Object obj) {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            function.invoke(obj);
        }

        /**
         * Static access to the binding for the local class inside bind.
         */
        public static final ItemAppsBinding getBinding(AppViewHolder holder) {
            return holder.getBinding();
        }
    }

    public final Hashtable<Integer, Disposable> getHolderJobs() {
        return holderJobs;
    }

    public final OnAppCheckedListener getListener() {
        return listener;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final AppDiffCallback createCallback(AppType appType) {
            return new AppDiffCallback(appType);
        }

        /**
         * Builds a new callback on each call.
         */
        public static final AppDiffCallback diffCallbackFor(Companion companion, AppType appType) {
            return companion.createCallback(appType);
        }
    }

    /**
     * Lets the holder classes reach the protected getItem; a position not yet loaded gives null.
     */
    public static final App getItem(AppListAdapter adapter, int position) {
        return adapter.getItem(position);
    }
}
