// Stand-in for com.google.firebase.Firebase and its app extension (firebase-common, Kotlin API).
@file:JvmName("FirebaseKt")

package com.google.firebase

import android.content.Context

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()

fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)
