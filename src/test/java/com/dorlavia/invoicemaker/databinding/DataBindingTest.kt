/*
 * Inflates the editor's layout through DataBindingUtil under a plain Application and the app
 * theme. It then checks which binding class is produced, that views are bound by id, where the
 * included layout sits, and that the root view maps back to the same binding object.
 */
package com.dorlavia.invoicemaker.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.dorlavia.invoicemaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_InvoiceMaker))

    @Test
    fun inflateBindsViewsByIdAndTheIncludeInsideTheTaggedView() {
        val binding = DataBindingUtil.inflate<ActivityCreateInvoiceBinding>(
            inflater, R.layout.activity_create_invoice, null, false
        )

        // inflate returns the generated Impl class, not only the abstract binding type.
        assertTrue(binding is ActivityCreateInvoiceBindingImpl)
        assertEquals(R.id.back, binding.back.id)
        assertSame(binding.root.findViewById(R.id.back), binding.back)
        // the further-items include sits in the LinearLayout tagged binding_1, which has no id
        val taggedView = binding.containerFurther.root.parent as LinearLayout
        // -1 is View.NO_ID: the include's parent layout has no id and is reached only through the
        // binding.
        assertEquals(-1, taggedView.id)
        // Looking up the root view's binding returns the very object inflate returned.
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
    }

}
