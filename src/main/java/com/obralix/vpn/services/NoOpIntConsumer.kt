/*
 * An Int callback that accepts any value and does nothing with it.
 */
package com.obralix.vpn.services

object NoOpIntConsumer : (Int) -> Unit {
        override fun invoke(it: Int) {

        }
    }
