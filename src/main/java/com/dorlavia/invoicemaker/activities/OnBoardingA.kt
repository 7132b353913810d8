/*
 * Runs a four-page onboarding pager that moves only through the Next button, then marks the intro
 * as done and opens HomeA on finish or skip. setupSlider fills the ViewPagerAdapter with four
 * OnBoardingF pages and sizes the page indicator from its item count. actionControl keeps the
 * title, indicator and button text in step with each page change. The Next button decides what to
 * do by comparing its own text with the get_started string: once the last page is reached the text
 * changes, and the next click leaves instead of advancing.
 */
package com.dorlavia.invoicemaker.activities

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.adapters.ViewPagerAdapter
import com.dorlavia.invoicemaker.databinding.ActivityOnBoardingBinding
import com.dorlavia.invoicemaker.fragments.OnBoardingF
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.utils.PhUtilsKt.setIntroComplete
import com.telriro.ads.interstitial.NoAutoInterstitialActivity

class OnBoardingA : AppCompatLocaleActivity(), NoAutoInterstitialActivity {

    lateinit var binding: ActivityOnBoardingBinding
    var adapter: ViewPagerAdapter? = null

    private fun initControl() {
        setupSlider()
    }

    private fun actionControl() {
        binding.onBoardingPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Index 3 is the last of the four pages registered in registerFragmentWithPager,
                // so adding or removing pages requires changing this index as well.
                if (position == 3) {
                    binding.tvNext.setText(binding.root.context.getString(R.string.get_started))
                }
                applyTitle(position)
                binding.pageIndicatorView.setSelection(position);
            }
        })

        binding.tvNext.setOnClickListener {
            // The button's state is stored only in its label, so this check depends on the
            // get_started string matching exactly what onPageSelected set.
            if (binding.tvNext.text.toString() == binding.root.context.getString(R.string.get_started)) {
                moveToMain()
            } else {
                moveToNextPosition()
            }
        }
        binding.tvSkip.setOnClickListener {
            moveToMain()
        }
    }

    private fun applyTitle(position: Int) {
        binding.tvTitle.setText(
            when (position) {
                0 -> binding.root.context.getString(R.string.onboarding_title_1)
                1 -> binding.root.context.getString(R.string.onboarding_title_2)
                // Pages 2 and 3 share the third title, and any other index falls back to the
                // first.
                2, 3 -> binding.root.context.getString(R.string.onboarding_title_3)
                else -> binding.root.context.getString(R.string.onboarding_title_1)
            }
        )
    }

    private fun moveToMain() {
        // Both the intro-complete flag and key_is_on_boarding_show are set before leaving. finish
        // then removes onboarding, so pressing back from HomeA does not return here.
        setIntroComplete(true)
        Prefs.getInstance(binding.root.context).putBoolean("key_is_on_boarding_show", true)
        val intent = Intent(binding.root.context, HomeA::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
        finish()
    }

    private fun moveToNextPosition() {
        val currentIndex = binding.onBoardingPager.currentItem
        // Advances one page with smooth scrolling, so three clicks from page 0 reach page 3.
        binding.onBoardingPager.setCurrentItem(currentIndex + 1, true)
    }

    private fun registerFragmentWithPager() {
        adapter?.addFrag(OnBoardingF.newInstance(R.drawable.ic_onboarding_1))
        adapter?.addFrag(OnBoardingF.newInstance(R.drawable.ic_onboarding_2))
        adapter?.addFrag(OnBoardingF.newInstance(R.drawable.ic_onboarding_3))
        adapter?.addFrag(OnBoardingF.newInstance(R.drawable.ic_onboarding_4))
    }

    private fun setupSlider() {
        adapter = ViewPagerAdapter(this@OnBoardingA)
        registerFragmentWithPager()
        binding.onBoardingPager.setOffscreenPageLimit(1)
        binding.onBoardingPager.setAdapter(adapter)
        // Swiping is disabled, so pages change only through setCurrentItem from the Next button.
        binding.onBoardingPager.setUserInputEnabled(false)
        // The count comes from the adapter after the four addFrag calls. It falls back to 0 only
        // when the adapter is null.
        binding.pageIndicatorView.setCount(adapter?.itemCount ?: 0);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLocale(
            Prefs.getInstance(this).getString("app_language_code", "en"),
            this,
            OnBoardingA::class.java,
            false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding)
        initControl()
        actionControl()
    }
}
