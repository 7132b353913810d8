/*
 * Checks the home screen's business and client tabs against the server. The Home helpers do the
 * signing in, seed companies and clients, idle and read rows. open builds a new home, switches to
 * the tab and waits until the list shows exactly the given names. menu, search and save then act
 * on that tab and on the form opened over it. The add, edit and delete tests end by reading the
 * server's list directly. home and tab are set only by open, so every test calls open before the
 * other helpers.
 */
package com.dorlavia.invoicemaker.lists

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.lists.Home.client
import com.dorlavia.invoicemaker.lists.Home.company
import com.dorlavia.invoicemaker.lists.Home.pick
import com.dorlavia.invoicemaker.lists.Home.settle
import com.dorlavia.invoicemaker.lists.Home.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home tabs 3 and 4: businesses and clients, with the add form opened over the home screen. */
@RunWith(RobolectricTestRunner::class)
class BusinessClientTabTest {

    /**
     * lateinit: using view, names or menu before open has run throws.
     */
    private lateinit var home: HomeA
    private lateinit var tab: Fragment
    private fun <V : View> view(id: Int): V = tab.requireView().findViewById(id)
    /**
     * The titles of the tab's list rows, in display order, read through Home.texts.
     */
    private fun names() = texts(view<RecyclerView>(R.id.recyclerView), R.id.title)

    private fun open(position: Int, vararg shown: String) {
        home = Home.home()
        Home.tab(home, position)
        // Position 2 selects the business tab, and any other position is taken as the client tab.
        tab = if (position == 2) home.businessFrgInstence!! else home.clientFrgInstence!!
        // With no names given, the wait is for an empty list.
        settle(home, 300) { names() == shown.toList() }
    }

    private fun menu(name: String, item: String) {
        // Lets the list settle before finding the row with that title, opening its more menu and
        // passing the item name to pick.
        settle(home, 800)
        Home.row(view(R.id.recyclerView), R.id.title, name).findViewById<View>(R.id.more).performClick()
        pick(item)
    }

    private fun search(text: String, vararg shown: String) {
        // An empty text clears the search, which the last client test uses to bring back the full
        // list.
        view<EditText>(R.id.etSearch).setText(text)
        settle(home, 600) { names() == shown.toList() }
    }

    /** Fills the form open over the home screen (the business or the client form) and saves it. */
    private fun save(nameField: Int, name: String) {
        // The form is whichever fragment sits in homeContainerId. After the wait for its view,
        // name, phone 555 and email are filled and saved.
        settle(home, 300) { home.supportFragmentManager.findFragmentById(R.id.homeContainerId)?.view != null }
        val form = home.supportFragmentManager.findFragmentById(R.id.homeContainerId)!!.requireView()
        form.findViewById<EditText>(nameField).setText(name)
        form.findViewById<EditText>(R.id.phone_number_edit_text).setText("555")
        form.findViewById<EditText>(R.id.email_edit_text).setText("a@b.com")
        form.findViewById<View>(R.id.save_btn).performClick()
    }

    /**
     * Both read the server's list directly, so they do not depend on what the tab shows.
     */
    private fun businesses() = RetrofitClient.api.getAllBusiness().blockingFirst().body()!!.data!!.map { it.businessName }
    private fun clients() = RetrofitClient.api.getAllClients().blockingFirst().body()!!.data.map { it.clientName }

    @Test
    fun businessTabListsAndSearches() {
        Home.signIn("biz-list@example.com")
        company("Acme"); company("Beta")
        open(2, "Acme", "Beta")
        search("be", "Beta")
    }

    @Test
    fun businessTabPlusAddsABusiness() {
        Home.signIn("biz-add@example.com")
        open(2)
        home.findViewById<View>(R.id.ivAddIcon).performClick()
        save(R.id.business_name_edit_text, "New Co")
        settle(home) { names() == listOf("New Co") }
        assertEquals(listOf("New Co"), businesses())
    }

    @Test
    fun businessTabEditsAndDeletes() {
        Home.signIn("biz-edit@example.com")
        company("Acme"); company("Beta")
        open(2, "Acme", "Beta")
        menu("Acme", "Edit")
        save(R.id.business_name_edit_text, "Acme Ltd")
        settle(home) { names() == listOf("Acme Ltd", "Beta") }
        menu("Beta", "Delete")
        // Delete asks for confirmation in a dialog, and its tvDelete button confirms.
        Home.click(Home.dialog(), R.id.tvDelete)
        settle(home) { names() == listOf("Acme Ltd") }
        assertEquals(listOf("Acme Ltd"), businesses())
    }

    @Test
    fun clientTabListsAndSearches() {
        Home.signIn("cli-list@example.com")
        client("Ann"); client("Bob")
        open(3, "Ann", "Bob")
        search("bo", "Bob")
    }

    @Test
    fun clientTabPlusAddsAClient() {
        Home.signIn("cli-add@example.com")
        open(3)
        home.findViewById<View>(R.id.ivAddIcon).performClick()
        save(R.id.name_edit_text, "Cy")
        settle(home) { names() == listOf("Cy") }
        assertEquals(listOf("Cy"), clients())
    }

    @Test
    fun clientTabEditsAndDeletesWhileSearching() {
        Home.signIn("cli-edit@example.com")
        client("Ann"); client("Bob")
        open(3, "Ann", "Bob")
        menu("Ann", "Edit")
        save(R.id.name_edit_text, "Anna")
        settle(home) { names() == listOf("Anna", "Bob") }
        // The delete runs while a search is active: after Bob goes, the filtered list is empty,
        // and clearing the search shows only Anna.
        search("bo", "Bob")
        menu("Bob", "Delete")
        Home.click(Home.dialog(), R.id.tvDelete)
        settle(home) { names().isEmpty() }
        search("", "Anna")
        assertEquals(listOf("Anna"), clients())
    }

    @Test
    fun plusAtTheFreeClientLimitOffersPremium() {
        Home.signIn("cli-limit@example.com")
        client("Ann"); client("Bob")
        open(3, "Ann", "Bob")
        home.findViewById<View>(R.id.ivAddIcon).performClick()
        settle(home)
        // At two clients the plus shows the Premium dialog, and no form is added to
        // homeContainerId.
        assertEquals("Premium", shadowOf(Home.dialog()).title)
        assertEquals(null, home.supportFragmentManager.findFragmentById(R.id.homeContainerId))
    }
}
