// The invoice editor as a signed-in user reaches it, and reads of what the server then holds.
package com.dorlavia.invoicemaker.createinvoice

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.TestServer.next
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.databinding.ActivityCreateInvoiceBinding
import com.dorlavia.invoicemaker.fragments.EstimateFragment
import com.dorlavia.invoicemaker.fragments.InvoiceFragment
import com.dorlavia.invoicemaker.lists.Home
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.realm.SelectedItem
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.Shadows.shadowOf
import java.time.Duration

private var users = 0

/** Runs the main looper, its clock too (for the screens' delayed posts), until [done] holds. */
fun until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Lets the main looper run for [ms] of its clock while the server answers. */
fun settle(ms: Long = 1000) {
    repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** A fresh user (with the limits the sign-in dialog stores) on home, the tab's add button pressed. */
fun open(estimate: Boolean = false): CreateInvoiceA {
    Home.signIn("user${++users}-${System.nanoTime()}@example.com")
    val home = home(estimate)
    var tab: Fragment? = null
    until {
        tab = home.supportFragmentManager.fragments.firstOrNull { if (estimate) it is EstimateFragment else it is InvoiceFragment }
        tab?.view != null
    }
    tab!!.requireView().findViewById<View>(R.id.create_floating).performClick()
    val editor = launch(home)
    until { (CreateInvoiceA.invoiceInfo?.id ?: 0) > 0 && binding(editor).invoiceNumber.text.contains("-") }
    return editor
}

/** Home on the invoice or the estimate tab. */
fun home(estimate: Boolean = false): HomeA {
    val home = Robolectric.buildActivity(HomeA::class.java).setup().get()
    if (estimate) home.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
    return home
}

/** The tab's list of invoices or estimates, once it shows one. */
fun list(home: HomeA, estimate: Boolean = false): RecyclerView {
    var list: RecyclerView? = null
    until { list = home.findViewById(if (estimate) R.id.rvEstimate else R.id.rvAll); (list?.adapter?.itemCount ?: 0) > 0 }
    return list!!
}

private var controller: ActivityController<CreateInvoiceA>? = null

/** The editor that [from] started, as Android would. */
private fun launch(from: Activity): CreateInvoiceA {
    val intent = shadowOf(from).nextStartedActivity
    check(intent.component!!.className == CreateInvoiceA::class.java.name) { "started ${intent.component}" }
    controller = Robolectric.buildActivity(CreateInvoiceA::class.java, intent).setup()
    return controller!!.get()
}

/** The editor as Android re-creates it after a rotation, its fragments restored. */
fun recreate(): CreateInvoiceA = controller!!.recreate().get()

/** What Android does with the editor once it has finished. */
fun close(editor: CreateInvoiceA) {
    assertTrue(editor.isFinishing)
    controller!!.pause().stop().destroy()
    settle()
}

private fun View.allViews(): List<View> =
    if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)

fun binding(editor: CreateInvoiceA): ActivityCreateInvoiceBinding =
    DataBindingUtil.getBinding(editor.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

inline fun <reified F : Fragment> shown(editor: CreateInvoiceA, container: Int = R.id.createInoviceContainer): F {
    var f: Fragment? = null
    until { f = editor.supportFragmentManager.findFragmentById(container); f is F && f!!.view != null }
    return f as F
}

/** Row [i] of the list, laid out once the list has it. */
fun RecyclerView.row(i: Int): View {
    until {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
        findViewHolderForAdapterPosition(i) != null
    }
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** Taps view [id] of row [i]. */
fun RecyclerView.tap(i: Int, id: Int) = row(i).let { if (it.id == id) it else it.findViewById<View>(id) }.performClick()

/** The editor as a tap on the invoice's (estimate's) row in the home list opens it. */
fun edit(estimate: Boolean = false): CreateInvoiceA {
    val home = home(estimate)
    list(home, estimate).tap(0, R.id.invoiceCard)
    val editor = launch(home)
    settle()
    return editor
}

/** The activity [from] started, as Android would, with its intent for the result. */
inline fun <reified A : Activity> child(from: Activity): Pair<A, Intent> {
    val intent = shadowOf(from).peekNextStartedActivity()
    return next<A>(from) to intent
}

/** Hands the finished [child]'s result to [parent], which started it with [intent]. */
fun result(child: Activity, parent: Activity, intent: Intent) {
    assertTrue(child.isFinishing)
    shadowOf(parent).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
}

private fun popup(activity: Activity): View {
    settle(100)
    return Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.last()
}

/** Taps row [i] of the drop-down list that [activity] shows in a popup. */
fun popupRow(activity: Activity, i: Int) = popup(activity).findViewById<RecyclerView>(R.id.recyclerView).tap(i, R.id.tvTitle)

/** Picks item [i] of the popup menu that [activity] shows. */
fun menuItem(activity: Activity, i: Int) {
    val list = popup(activity).allViews().first { it is ListView } as ListView
    list.performItemClick(list.adapter.getView(i, null, list), i, list.adapter.getItemId(i))
    settle(100)
}

fun back(editor: CreateInvoiceA) {
    editor.onBackPressedDispatcher.onBackPressed()
    settle(600)
}

fun text(v: View) = (v as TextView).text.toString()

fun View.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)

fun View.click(id: Int) = findViewById<View>(id).performClick()

/** An item of [amount] put on the open invoice through the API, as a precondition. */
fun seedItem(amount: Double, name: String = "Item") {
    RetrofitClient.api.postInvoiceItem(SelectedItem(invoiceId = CreateInvoiceA.invoiceInfo!!.id, itemName = name,
        itemPrice = amount, itemQuantity = 1.0, itemAmount = amount, isCopyToProduct = 0)).blockingFirst()
}

/** A business and a client put on the open invoice through the API, as a precondition. */
fun seedParties() {
    val invoice = server().apply { companyId = Home.company("Acme").id; clientId = Home.client("Bob").id }
    RetrofitClient.api.postSingleInvoice(invoice, invoice.id).blockingFirst()
}

/** The invoice as the server holds it. */
fun server(): InvoiceInfo =
    RetrofitClient.api.getAllInvoices().blockingFirst().body()!!.data.first { it.id == CreateInvoiceA.invoiceInfo!!.id }
