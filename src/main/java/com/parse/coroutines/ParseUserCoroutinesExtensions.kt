/*
 * Wraps the callback-based ParseUser log-in and sign-up calls as suspend functions that return the
 * user or throw the ParseException passed to the callback.
 */
package com.parse.coroutines

import com.parse.LogInCallback
import com.parse.ParseException
import com.parse.ParseUser
import com.parse.SignUpCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun parseLogIn(username: String, password: String) =
    suspendCoroutine<ParseUser> { continuation ->
        ParseUser.logInInBackground(username, password) { user, e ->
            if (e == null) continuation.resume(user)
            else continuation.resumeWithException(e)
        }
    }

/**
 * Resumes with the receiver itself, since the sign-up callback reports only an error.
 */
suspend fun ParseUser.suspendSignUp() = suspendCoroutine<ParseUser> { continuation ->
    signUpInBackground { e ->
        if (e == null) continuation.resume(this)
        else continuation.resumeWithException(e)
    }
}
