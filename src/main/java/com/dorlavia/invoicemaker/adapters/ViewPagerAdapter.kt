/*
 * Serves fragments to a ViewPager2 by position from a list built with addFrag and shrunk with
 * removeFrag. getItemId and containsItem both use each fragment's hashCode, so
 * FragmentStateAdapter can match pages to fragments still in the list.
 */
package com.dorlavia.invoicemaker.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(
    fragmentActivity
) {
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    fun addFrag(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    fun removeFrag(index: Int) {
        mFragmentList.removeAt(index)
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun getItemId(position: Int): Long {
        // The ID follows the fragment object, not its position, so it stays the same when earlier
        // pages are removed.
        return mFragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mFragmentList.any { it.hashCode().toLong() == itemId }
    }
}
