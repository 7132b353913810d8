/*
 * Inflates the host layout and, once the view exists, fills its ViewPager2 with three child
 * fragments and links its TabLayout to the pager. The tab titles come from a fixed array indexed
 * by page position.
 */
package com.dorlavia.invoicemaker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.adapters.ViewPagerAdapter
import com.dorlavia.invoicemaker.databinding.FragmentMainHostBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Start screen of MainActivity's nav host: the stored invoices in three tabs, all, paid and unpaid.
 */
class MainHostFragment : Fragment() {

    lateinit var binding: FragmentMainHostBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.mainHostPager)
        val adapter = ViewPagerAdapter(requireActivity())
        // Pages are added in the same order as the titles below. Reordering one without the other
        // mislabels the tabs, since position 1 always gets titles[1], which is R.string.paid.
        adapter.addFrag(AllFragment())
        adapter.addFrag(PaidFragment())
        adapter.addFrag(UnpaidFragment())
        pager.adapter = adapter
        val titles = intArrayOf(R.string.all, R.string.paid, R.string.unpaid)
        // attach() creates one tab per adapter page, so without it the tab strip stays empty.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.mainHostTabs), pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }
}
