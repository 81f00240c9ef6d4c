/*
 * Runs the client side of a CHAP exchange in a coroutine. Incoming CHAP units are pushed into
 * responses, and the loop in launchAuth takes them one at a time. It answers each challenge with a
 * response that ChapCrypto builds from the bridge's credentials, and it checks each success
 * message against the expected authenticator response. Outcomes go out as AuthResult events on
 * bridge.events(). The loop and sendResponse share chapMessage and challengeId, which are set on
 * each challenge before the response is built.
 */
package chap

import client.AuthResult
import client.AuthStatus
import client.ChapMessage
import client.ClientBridge
import client.Phase
import crypto.ChapCrypto
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ppp.ChapChallenge
import ppp.ChapResponse
import ppp.ChapSuccess
import ppp.ChapUnit
import java.security.SecureRandom

/**
 * Message codes are compared with code(); any other code, such as 2, matches no branch and is
 * skipped.
 */
private const val CODE_CHALLENGE: Byte = 1
private const val CODE_SUCCESS: Byte = 3
private const val CODE_FAILURE: Byte = 4

class ChapClient(private val bridge: ClientBridge) {

    /**
     * A buffered channel lets the sender queue units without waiting for the loop to be ready to
     * receive.
     */
    val responses = Channel<ChapUnit>(Channel.BUFFERED)

    /**
     * Replaced with a new object on each challenge, so nothing from an earlier round carries over.
     */
    private lateinit var chapMessage: ChapMessage
    private var challengeId: Byte = 0
    /**
     * True until the first verified success; after that, later successes still save the message
     * but send no further PROCEEDED event.
     */
    private var authenticated = true
    private var authJob: Job? = null

    /**
     * A closed channel cannot be reopened, so this client cannot run another exchange after
     * cancel.
     */
    fun cancel() {
        authJob?.cancel()
        responses.close()
    }

    private suspend fun sendResponse() {
        // Random peer challenge, then the response is computed from the credentials
        val rng = SecureRandom()
        // nextBytes fills the peer-challenge array in place, and this must happen before
        // generateResponse, which computes the NT response from it.
        rng.nextBytes(chapMessage.peerChallenge())
        ChapCrypto.generateResponse(
            bridge.username(),
            bridge.password(),
            chapMessage
        )
        val chapResponse = ChapResponse()
        // The reply carries the challenge's id, and the loop accepts a later success or failure
        // only if its id matches this value.
        chapResponse.setId(challengeId)
        chapMessage.peerChallenge().copyInto(chapResponse.peerChallenge())
        chapMessage.ntResponse().copyInto(chapResponse.ntResponse())
        val username = bridge.username().toByteArray()
        chapResponse.setName(username)
        // The !! throws if the bridge has no unit sender.
        bridge.unitSender()!!.send(chapResponse)
    }

    fun launchAuth() {
        authJob = bridge.service()
            .scope()
            .launch(bridge.handler()) {
                if (!isActive) return@launch

                // Suspends until the first unit arrives.
                var chapMessage = responses.receive()
                while (true) {
                    when (chapMessage.code()) {
                        CODE_CHALLENGE -> {
                            // Assumes every unit with the challenge code is a ChapChallenge; any
                            // other type throws ClassCastException here.
                            val challenge = chapMessage as ChapChallenge
                            challengeId = chapMessage.id()
                            this@ChapClient.chapMessage = ChapMessage()
                            challenge.value().copyInto(
                                this@ChapClient.chapMessage.authenticatorChallenge()
                            )
                            sendResponse()
                        }
                        CODE_SUCCESS -> {
                            // Replies to an older challenge are ignored: after a challenge with id
                            // 7, a success with id 6 is dropped.
                            if (chapMessage.id() == challengeId) {
                                (chapMessage as ChapSuccess).message().copyInto(
                                    this@ChapClient.chapMessage.authenticatorResponse()
                                )
                                // Only a passing check leads to saving the message; a failing one
                                // reports ERR_VERIFICATION_FAILED and the loop keeps waiting.
                                if (ChapCrypto.verifyAuthenticatorResponse(
                                        bridge.username(),
                                        bridge.password(),
                                        this@ChapClient.chapMessage
                                    )
                                ) {
                                    bridge.saveChapMessage(this@ChapClient.chapMessage)
                                    if (authenticated) {
                                        bridge.events().send(
                                            AuthResult(
                                                Phase.CHAP,
                                                AuthStatus.PROCEEDED
                                            )
                                        )
                                        authenticated = false
                                    }
                                } else {
                                    bridge.events().send(
                                        AuthResult(
                                            Phase.CHAP,
                                            AuthStatus.ERR_VERIFICATION_FAILED
                                        )
                                    )
                                }
                            }
                        }
                        CODE_FAILURE -> {
                            if (chapMessage.id() == challengeId) {
                                bridge.events().send(
                                    AuthResult(
                                        Phase.CHAP,
                                        AuthStatus.ERR_AUTHENTICATION_FAILED
                                    )
                                )
                            }
                        }
                    }
                    // The loop ends only through cancellation, or when receive throws because the
                    // channel was closed.
                    if (!isActive) return@launch
                    chapMessage = responses.receive()
                }
            }
    }
}
