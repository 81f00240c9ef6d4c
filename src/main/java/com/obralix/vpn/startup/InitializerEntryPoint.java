/*
 * Declares the Hilt-provided objects the startup initializers fetch; each initializer calls one of
 * these getters.
 */
package com.obralix.vpn.startup;

import com.obralix.vpn.data.local.db.AppDatabase;

import app.billing.BillingManager;

import app.network.NetworkMonitor;

import app.work.WorkExecutor;

interface InitializerEntryPoint {

    AppDatabase getAppDatabase();

    NetworkMonitor getNetworkManager();

    WorkExecutor getWorkExecutor();

    BillingManager getBillingManager();
}
