package com.dorlavia.invoicemaker.lists

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.TestServer
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.realm.BusinessInfo
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.Prefs
import com.google.android.material.tabs.TabLayout
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Records made on the stand-in server, and the screens driven as a user would. */
object Home {
    /**
     * Read once, so the records a test makes and the month the screen shows are based on the same
     * day even if the clock passes midnight during a run.
     */
    val today: LocalDate = LocalDate.now()

    /**
     * Month and day are padded to two digits: the ninth day of March is written year/03/09.
     */
    fun day(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))

    /** A signed-in user with the free limits the sign-in dialog stores. */
    fun signIn(email: String) {
        TestServer.signIn(email)
        Prefs.getInstance(App.instance).apply {
            // These match the free limits the sign-in dialog stores, and tests at the limit rely
            // on them: five invoices is the most a free user may hold.
            putInt("max_invoice_limit", 5); putInt("max_estimate_limit", 5)
            putInt("max_business_limit", 1); putInt("max_client_limit", 2)
        }
    }

    /**
     * Posts one invoice and returns the server's record with its assigned id. The balance is
     * derived from the amounts: total 100 and paid 30 give 70.
     */
    fun invoice(
        number: String, estimate: Int = 0, markAs: Int = 0, draft: Int = 0, created: LocalDate = today,
        due: LocalDate = today.plusDays(7), total: Double = 0.0, paid: Double = 0.0, clientId: Int = 0, companyId: Int = 0,
    ): InvoiceInfo = RetrofitClient.api.postSingleInvoice(
        estimate, InvoiceInfo(
            isDraft = draft, invoiceIdString = number, creationDate = day(created), dueDate = day(due), paidType = markAs,
            subTotal = total, paidAmount = paid, balanceTotal = total - paid, clientId = clientId, companyId = companyId,
        )
    ).blockingFirst().body()!!.data

    /**
     * The new client is taken as the last record in the reply.
     */
    fun client(name: String): ClientInfo =
        RetrofitClient.api.postSingleClients(ClientInfo(clientName = name, clientEmail = "$name@example.com", clientPhone = "1"))
            .blockingFirst().body()!!.data.last()

    /**
     * The name is sent as a request-body field, and the last business in the reply is taken as the
     * new one.
     */
    fun company(name: String): BusinessInfo =
        RetrofitClient.api.postSingleBusiness(null, hashMapOf("business_name" to name.toRequestBody()))
            .blockingFirst().body()!!.data!!.last()

    /**
     * No filters are sent, so this returns every record of the given kind.
     */
    fun invoices(estimate: Int): List<InvoiceInfo> =
        RetrofitClient.api.getAllInvoices(mapOf(), estimate).blockingFirst().body()!!.data

    /** Runs the main looper, the clocks forward by [ms], and lays the window out, until [done]. */
    fun settle(activity: Activity, ms: Long = 0, done: () -> Boolean = { true }) {
        // Both clocks move: the looper's for posted delays, the real one for the debounce. So a
        // nonzero ms really blocks the test thread.
        if (ms > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
            Thread.sleep(ms) // DebounceClickHandler counts real time
        }
        // The window is measured and laid out at a fixed 1080x2200 on every round, so lists bind
        // their rows before done is checked.
        TestServer.idleUntil {
            activity.window.decorView.apply { measure(exactly(1080), exactly(2200)); layout(0, 0, 1080, 2200) }
            done()
        }
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /** HomeA, with the notification permission it asks for already granted. */
    fun home(): HomeA {
        // The permission is granted before setup, so HomeA does not stop to ask for it.
        shadowOf(App.instance).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(HomeA::class.java).setup().get()
    }

    fun tab(home: HomeA, position: Int) {
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        settle(home, 300)
    }

    /**
     * The rows the list's adapter binds, read here rather than off the screen: the invoice and
     * estimate tabs lay their lists out 0 high (in fragment_invoice/fragment_estimate.xml the
     * create row's match_parent overlay makes that wrap_content row fill the page).
     */
    @Suppress("UNCHECKED_CAST")
    fun rows(list: RecyclerView): List<View> {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Every row is built with view type 0, on fresh holders, so these are not the views on
        // screen.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).also { h -> adapter.bindViewHolder(h, it) }.itemView }
    }

    fun texts(list: RecyclerView, viewId: Int): List<String> =
        rows(list).map { it.findViewById<TextView>(viewId).text.toString() }

    fun row(list: RecyclerView, viewId: Int, text: String): View =
        rows(list).first { it.findViewById<TextView>(viewId).text.toString() == text }

    @Suppress("UNCHECKED_CAST")
    private fun popupList(): ListView {
        // The popup's window is reached through the window manager's private view list, and the
        // last view added belongs to the popup shown last.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return find(views.last(), ListView::class.java)!!
    }

    /** The titles of the popup menu shown last. */
    fun titles(): List<String> = popupList().let { list -> (0 until list.adapter.count).map { list.adapter.getItem(it).toString() } }

    /** Picks the item titled [title] in the popup menu shown last. */
    fun pick(title: String) {
        val list = popupList()
        // This throws if no item has that title.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        list.performItemClick(null, position, list.adapter.getItemId(position))
    }

    /** How far a status badge's text stands out from its background (1 = not at all, 21 = black on white). */
    fun contrast(badge: TextView): Double =
        ColorUtils.calculateContrast(badge.currentTextColor, (badge.background as GradientDrawable).color!!.defaultColor)

    /**
     * Depth-first search that returns the first match, which may be the view itself.
     */
    private fun <V : View> find(view: View, type: Class<V>): V? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun click(dialog: Dialog, id: Int) = dialog.findViewById<View>(id).performClick()
}
