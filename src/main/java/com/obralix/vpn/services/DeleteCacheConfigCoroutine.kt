/*
 * Deletes the cache config file that ConfigFiles resolves for the given service, as a suspend step
 * run inside the supplied coroutine scope.
 */
package com.obralix.vpn.services

import com.blankj.utilcode.util.FileUtils
import com.obralix.vpn.BaseApplication

import kotlinx.coroutines.CoroutineScope

import openvpn.core.ConfigFiles

/**
 * Coroutine để delete cache config file
 * Tách logic từ deleteCacheConfigAfterConnected
 */
class DeleteCacheConfigCoroutine(
    private val service: AppService,
    private val scope: CoroutineScope
) {
    /**
     * Both steps run in order, z0 first, then the delete.
     */
    suspend fun run() {
        scope.coroutineContext.z0(BaseApplication.contextElement())
        FileUtils.delete(ConfigFiles.cacheFile(service))
    }
}
