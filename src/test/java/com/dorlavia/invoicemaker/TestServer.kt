package com.dorlavia.invoicemaker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.Prefs
import invoiceserver.StubServer
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.io.UncheckedIOException

/** The stand-in server on the port that R.string.BASE_URL names, started once per test JVM. */
object TestServer {
    private var server: StubServer? = null

    fun start() {
        // Later calls return at once. After the port was found taken, server stays null, so each
        // call tries the bind again.
        if (server != null) return
        server = try {
            StubServer.start(8089)
        } catch (e: UncheckedIOException) {
            // another test sandbox of this JVM holds the port and serves already
            if (e.cause !is BindException) throw e
            null
        }
    }

    /** Runs the main looper until [done] holds, while the server answers on its own threads. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Only the main looper runs here; responses come on other threads, hence the 20 ms
            // sleep between polls.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Checked after done, so a condition that already holds returns even when the time is
            // up.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun <T> await(liveData: LiveData<T>): T {
        idleUntil { liveData.value != null }
        // Never null here: idleUntil returns only once the value is set, and a timeout throws
        // IllegalStateException instead.
        return liveData.value!!
    }

    /** The activity that [from] started last, created and resumed as Android would. */
    inline fun <reified A : Activity> next(from: Activity): A {
        // Reading nextStartedActivity removes it, so a second next on the same activity sees the
        // start after it, or null.
        val intent: Intent? = shadowOf(from).nextStartedActivity
        assertNotNull("nothing started from ${from.javaClass.simpleName}", intent)
        check(intent!!.component!!.className == A::class.java.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /**
     * A signed-in user as the sign-in dialog leaves one: token from the server, USER and token
     * stored. The dialog's own path is tested in the sign-in tests.
     */
    fun signIn(email: String = "ann@example.com"): SignInWithGoogle {
        start()
        // blockingFirst waits on this thread; a failed call throws, and an empty body fails on !!.
        val user = RetrofitClient.api.signInWithGoogle(SignInWithGoogle(email = email, googleId = "g-$email"))
            .blockingFirst().body()!!.data
        // The token is kept both in App.API_TOKEN and in the stored prefs.
        App.API_TOKEN = user.token
        val prefs = Prefs.getInstance(App.instance)
        prefs.putString("USER", App.gson.toJson(user))
        prefs.putString("token", user.token)
        return user
    }
}
