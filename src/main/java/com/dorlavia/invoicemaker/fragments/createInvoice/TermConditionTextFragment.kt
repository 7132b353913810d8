/*
 * Shows the terms-and-conditions layout and lets its conditions text scroll inside the view.
 * onCreateView must run before onViewCreated, because onViewCreated reads the binding it creates.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorlavia.invoicemaker.databinding.FragmentTermConditionBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 */
class TermConditionTextFragment : Fragment() {
    lateinit var binding:FragmentTermConditionBinding
    lateinit var activity: Activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentTermConditionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the context is not an Activity.
        activity = context as Activity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A TextView only scrolls its own text once it has a movement method, so without this long
        // conditions would be cut off.
        binding.tvConditions.movementMethod = ScrollingMovementMethod()
    }

}
