/*
 * RecyclerView adapter that shows one row per country, built by grouping the given servers by
 * country code. Each row binds the country name, a circular flag loaded through Glide, and a radio
 * button. The radio is checked only for the selected country when that group's server has the VIP
 * flag equal to vipOnly. A tap reports the group and the opposite of the radio's shown state to
 * ServerSelectedListener. selectCountry changes which code counts as selected and stores the
 * server id in AppPrefs. sortGroups reorders the row list in place and rebinds every row.
 */
package com.obralix.vpn.ui.servers;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.obralix.vpn.data.models.GroupServer;
import com.obralix.vpn.data.models.Server;

import app.databinding2.ItemServerSelectionBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.settings.AppPrefs;

import app.util2.FlagResources;
import app.util2.VpnUtils;

public final class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerViewHolder> {
   /**
    * Compared with each row's isServerVip() when deciding the radio state. It is fixed after
    * construction.
    */
   private final boolean vipOnly;
   /**
    * The code of the selected country. selectCountry replaces it, and each row's server code is
    * compared with it during binding.
    */
   private String countryCode;
   /**
    * The collection as passed in. The constructor sets a country name on each of its servers, and
    * getServers returns the same object.
    */
   private final Collection<Server> servers;
   private final ServerSelectedListener listener;
   /**
    * Row data, with one GroupServer per distinct country code. sortGroups clears and refills this
    * list, so it must stay mutable.
    */
   private final List<GroupServer> groups;
   /**
    * Set to true by the constructor and by selectCountry. While it is false, binding checks no
    * radio.
    */
   private boolean selectionActive;

   public ServerAdapter(String countryCode, Collection<Server> originList, ServerSelectedListener serverSelectedListener, boolean vipOnly) {
      super();
      this.vipOnly = vipOnly;
      this.countryCode = countryCode;
      this.servers = originList;
      this.listener = serverSelectedListener;
      // Groups the servers by country code, in the order the countries first appear.
      Map<String, GroupServer> groupMap = new LinkedHashMap<>();
      // Each server gets its display name set before grouping, so the rows and the name
      // comparators can read getCountryName.
      for (Server serverItem : originList) {
         serverItem.setCountryName(VpnUtils.INSTANCE.getCountryName(serverItem.getCountry_code()));
         // A server whose code already has a group with a list is appended and the loop continues.
         // Otherwise control reaches the code that creates a new group.
         GroupServer group = groupMap.get(serverItem.getCountry_code());
         if (group != null) {
            ArrayList<Server> list = group.getList();
            if (list != null) {
               list.add(serverItem);
               continue;
            }
         }

         String code = serverItem.getCountry_code();
         GroupServer newGroup = new GroupServer();
         // This relies on getList() of a new GroupServer returning a non-null, mutable list.
         newGroup.getList().add(serverItem);
         groupMap.put(code, newGroup);
      }

      // Example: codes US, DE, US give two rows. US comes first with two servers, then DE, because
      // LinkedHashMap keeps first-insertion order.
      this.groups = new ArrayList<>(groupMap.values());
      this.selectionActive = true;
   }

   // Bit 8 of the mask marks vipOnly as left at its default, false.
   public ServerAdapter(String countryCode, Collection originList, ServerSelectedListener serverSelectedListener, boolean vipOnly, int mask, DefaultConstructorMarker marker) {
      // Example: a mask of 9 gives 9 & 8 = 8, so vipOnly becomes false whatever was passed. A mask
      // of 1 keeps the given value.
      this(countryCode, originList, serverSelectedListener, (mask & 8) != 0 ? false : vipOnly);
   }

   /**
    * Reports the opposite of the radio's current state, which is the state the tap asks for. The
    * radio itself is not toggled here.
    */
   private static void handleItemClick(ServerViewHolder holder, ServerAdapter adapter, int position, View view) {
      boolean checked = !holder.getBinding().serverRadio.isChecked();
      adapter.listener.onServerSelected(adapter.groups.get(position), checked);
   }

   public final Collection<Server> getServers() {
      return this.servers;
   }

   @Override
   public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemServerSelectionBinding binding = ItemServerSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ServerViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(ServerViewHolder holder, int position) {
      // A position outside the group list leaves the holder untouched: no text, flag or click
      // listener is set.
      if (position >= 0 && position < this.groups.size()) {
         Server server = this.groups.get(position).getServer();
         // A group whose getServer() returns null is skipped in the same way.
         if (server == null) {
            return;
         }

         holder.getBinding().serverName.setText(server.getCountryName());
         // Example: with US selected and vipOnly false, the US row is checked only if its server
         // is not VIP. Every other row is unchecked.
         holder.getBinding().serverRadio.setChecked(!this.selectionActive || !Objects.equals(this.countryCode, server.getCountry_code()) ? false : this.vipOnly == server.isServerVip());
         // Glide loads the flag drawable for the server's code and crops it to a circle in the
         // flag view.
         RequestManager requestManager = Glide.with(holder.itemView.getContext());
         FlagResources.Companion flagResources = FlagResources.Companion;
         Context context = holder.itemView.getContext();
         ((RequestBuilder) requestManager.load(flagResources.getFlagDrawable(context, server.getCountry_code())).circleCrop()).into(holder.getBinding().flag);
         // Each bind replaces the row's click listener, so a tap reports the group at the position
         // bound here.
         holder.itemView.setOnClickListener(view -> handleItemClick(holder, this, position, view));
      }
   }

   /**
    * No notify call is made here, so visible radios change only when their rows are next bound.
    */
   public final void selectCountry(Server server) {
      this.countryCode = server.getCountry_code();
      this.selectionActive = true;
      // Stores the chosen server's id, not its country code, in the shared AppPrefs instance.
      AppPrefs.instance.setServerIdSelected(server.getId());
   }

   // sortField 0 sorts by country name, otherwise by quality; sortDirection 0 is ascending.
   public final void sortGroups(int sortField, int sortDirection) {
      List sorted;
      // Example: sortGroups(1, 1) uses QualityDescComparator. Any non-zero value counts as the
      // second choice, so 2 behaves like 1.
      if (sortField == 0) {
         if (sortDirection == 0) {
            sorted = CollectionsKt.sortedWith((Iterable) this.groups, new CountryNameComparator<>());
         } else {
            sorted = CollectionsKt.sortedWith((Iterable) this.groups, new CountryNameDescComparator<>());
         }
      } else if (sortDirection == 0) {
         sorted = CollectionsKt.sortedWith((Iterable) this.groups, new QualityComparator<>());
      } else {
         sorted = CollectionsKt.sortedWith((Iterable) this.groups, new QualityDescComparator<>());
      }

      List list = sorted;
      // sortedWith returns a new list, so clearing groups first keeps the sorted rows. The adapter
      // keeps the same groups object.
      this.groups.clear();
      this.groups.addAll((Collection) list);
      // Every row is rebound because any position may have moved.
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.groups.size();
   }

   /**
    * Receives the tapped group and the radio state the tap requests.
    */
   public interface ServerSelectedListener {
      void onServerSelected(GroupServer serverGroup, boolean checked);
   }

   /**
    * Keeps the inflated row binding. release() is empty, so the holder frees nothing extra.
    */
   public static final class ServerViewHolder extends BaseViewHolder {
      private final ItemServerSelectionBinding binding;

      public ServerViewHolder(ItemServerSelectionBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final ItemServerSelectionBinding getBinding() {
         return this.binding;
      }

      @Override
      protected void release() {
      }
   }
}
