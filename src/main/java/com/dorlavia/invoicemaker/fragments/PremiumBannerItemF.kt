/*
 * Fragment that shows one premium banner. newInstance packs a title and a drawable resource id
 * into the arguments, and onCreateView inflates the layout and applies both to it.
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
import com.dorlavia.invoicemaker.databinding.FragmentPremiumBannerItemBinding

class PremiumBannerItemF : Fragment() {

    var bannerTitle=""
    var bannerResId=0

    lateinit var binding: FragmentPremiumBannerItemBinding // Use this only between onCreateView and onDestroyView.

    private fun initControl(){
        arguments?.let {
            // A missing title turns into the text "null" through the string template, not into an
            // empty string.
            bannerTitle="${it.getString("bannerTitle")}"
            bannerResId=it.getInt("bannerResId")
        }
        binding.tvBanner.text=bannerTitle
        // An id of 0, which getInt returns when the argument is missing, keeps the layout's own
        // background.
        if (bannerResId!=0){
            binding.tabBanner.background = ContextCompat.getDrawable(binding.root.context,bannerResId)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_premium_banner_item,container,false)
        // Must run after inflation, because initControl writes into binding.
        initControl()
        return binding.root
    }
    companion object{
        fun  newInstance( bannerTitle: String,
                          bannerResId: Int):PremiumBannerItemF{
            val fragment=PremiumBannerItemF()
            val bundle=Bundle()
            bundle.putString("bannerTitle",bannerTitle)
            bundle.putInt("bannerResId",bannerResId)
            fragment.arguments=bundle
            return fragment
        }
    }

}
