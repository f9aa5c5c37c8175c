/*
 * Gives the tests and AppStart one way to set up the app: where it sends requests, whether the
 * phone has biometrics, how it is launched and how to wait for asynchronous work. In Robolectric's
 * paused looper mode, work posted to the main thread runs only when the looper is idled, so
 * waitFor idles it between checks. Without that, coroutine results and toasts would never show up.
 */
package br.com.talrazo.atelieponto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.BackendStub

/** What the tests and the start share: the app's server setting, the sensor, the launcher start, the wait. */

fun pointAppAt(url: String) {
    // commit completes the write before returning, unlike apply.
    RuntimeEnvironment.getApplication().getSharedPreferences("atelie_ponto", Context.MODE_PRIVATE)
        .edit().putString("api_url", url).commit()
}

fun startStubForApp(): BackendStub = BackendStub().also { pointAppAt(it.url) }

fun biometricHardware(available: Boolean) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager::class.java)
    Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(available)
}

/** Opens the app as the launcher does: the manifest's launcher intent names the activity. */
fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // The !! throws if the manifest names no launcher activity for the package.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}

/** Opens the app and logs in as a person does: both fields, then btnLogin. */
fun launchAndLogin(user: String, password: String): Activity {
    val activity = launchApp()
    activity.findViewById<EditText>(R.id.etUsername).setText(user)
    activity.findViewById<EditText>(R.id.etPassword).setText(password)
    activity.findViewById<Button>(R.id.btnLogin).performClick()
    return activity
}

/** Waits for the activity that this one starts. */
fun startedBy(activity: Activity): Intent {
    // peek leaves the intent in the queue and the next call removes it, so each started activity
    // is returned only once.
    waitFor { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

/** Idles the main looper until the condition holds, for 10 s at most. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // Checked before each sleep, so a condition that never holds throws after about 10 s
        // instead of hanging the test.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
