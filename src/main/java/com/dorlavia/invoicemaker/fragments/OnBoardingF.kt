/*
 * Shows one onboarding page whose background drawable comes from a resource id in the fragment's
 * arguments. newInstance writes the id under the "resId" key, and onCreateView inflates the layout
 * before reading the id back.
 */
package com.dorlavia.invoicemaker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.FragmentOnBoardingBinding

class OnBoardingF : Fragment() {

    var resId = 0
    lateinit var binding: FragmentOnBoardingBinding

    companion object {

        /**
         * The arguments bundle keeps the id when the system recreates the fragment.
         */
        fun newInstance(resId: Int): OnBoardingF {
            val fragment = OnBoardingF()
            val args = Bundle()
            args.putInt("resId", resId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun initControl() {
        arguments?.let {
            resId = it.getInt("resId", 0)

        }

        // Zero, the default when the key is absent, keeps the layout's own background.
        if (resId != 0) binding.tabBackground.background =
            ContextCompat.getDrawable(binding.root.context, resId)
    }

    private fun actionControl() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before initControl runs, because initControl writes to it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding, container, false)

        initControl()

        actionControl()

        return binding.root
    }

}
