/*
 * Keeps one PHTheme for light mode and one for dark mode as Gson JSON in SharedPreferences, and
 * paints the splash, premium offer and contact-support screens with it. saveTheme first fills any
 * unset splash or premium color from the activity's theme attributes, so stored themes carry
 * concrete "#RRGGBB" strings. getCurrentTheme reads back the entry that matches the device's night
 * mode. The bind methods parse those hex strings with Color.parseColor and apply them to views
 * they look up by id.
 */
package com.telriro.premiumhelper.util.theme

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.google.gson.Gson
import com.telriro.premium.PremiumActivity
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.support.ContactSupportActivity
import com.telriro.premiumhelper.ui.splash.PHSplashActivity
import timber.log.Timber

class PHThemeHelper(private val context: Context) {

    /**
     * Two keys are used, "light_theme" and "dark_theme", each holding a whole PHTheme serialized
     * by gson.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Recurses through the view tree: ImageViews get a color filter, AppCompatTextViews get text
     * color plus compound-drawable tint, and any other leaf view is left as is.
     */
    private fun applyMainColorToRelaunchIconsAndFeatures(view: View, mainColor: Int) {
        when (view) {
            is ViewGroup -> {
                // When childCount is 0 the range is empty, so an empty group ends the recursion.
                for (i in 0..(view.childCount - 1)) {
                    applyMainColorToRelaunchIconsAndFeatures(view.getChildAt(i), mainColor)
                }
            }

            is ImageView -> view.setColorFilter(mainColor)
            is AppCompatTextView -> {
                view.setTextColor(mainColor)
                setTextViewDrawableTint(view, mainColor)
            }
        }
    }


    /**
     * With resolveRefs true, references are followed to the final value; masking drops the alpha
     * byte, e.g. data 0xFF1E88E5 gives "#1E88E5", so the stored color parses back as opaque.
     */
    private fun getThemeColorFromXML(activity: Activity, attr: Int): String {
        return TypedValue().let { it ->
            activity.theme.resolveAttribute(attr, it, true)
            String.format("#%06X", 0xFFFFFF and it.data)
        }
    }

    private fun setPhOfferingActivityTheme(activity: Activity) {
        // if PH premium offer theme is set
        val ta = activity.obtainStyledAttributes(
            R.style.PhPremiumOfferingTheme,
            intArrayOf(R.attr.premium_offering_style)
        )
        // -1 is returned when the offering style doesn't define the attribute, so the activity
        // theme is then left unchanged.
        val styleResId: Int = ta.getResourceId(0, -1) // default value is -1
        if (styleResId > 0) {
            activity.setTheme(styleResId)
        }
        // The TypedArray must be recycled once the id has been read.
        ta.recycle()
    }

    private fun setTextViewDrawableTint(textView: TextView, color: Int) {
        // The four slots are left, top, right, bottom; empty slots are null and skipped.
        textView.compoundDrawables.forEach { drawable ->
            drawable?.let {
                val wrapped = DrawableCompat.wrap(it)
                DrawableCompat.setTint(wrapped, color)
                it.mutate()
            }
        }
    }

    /**
     * The offering style is applied first so the attribute lookups below resolve against it when
     * it is configured. Only the seven splash and premium colors fall back to theme attributes;
     * the support button colors are copied as they are and stay null if unset.
     */
    private fun withDefaultColors(theme: PHTheme, activity: AppCompatActivity): PHTheme {
        setPhOfferingActivityTheme(activity)

        return theme.copy(
            splashBackgroundColor = theme.splashBackgroundColor
                ?: getThemeColorFromXML(activity, R.attr.ph_splash_background_color),
            splashTitleColor = theme.splashTitleColor
                ?: getThemeColorFromXML(activity, R.attr.ph_splash_title_color),
            premiumBackgroundColor = theme.premiumBackgroundColor
                ?: getThemeColorFromXML(activity, R.attr.premium_offer_background_color),
            premiumIconsColor = theme.premiumIconsColor
                ?: getThemeColorFromXML(activity, R.attr.premium_offer_feature_icon_color),
            premiumCtaBackgroundColor = theme.premiumCtaBackgroundColor
                ?: getThemeColorFromXML(activity, R.attr.premium_offer_cta_button_color),
            premiumCtaTextColor = theme.premiumCtaTextColor
                ?: getThemeColorFromXML(activity, R.attr.premium_offer_cta_button_text_color),
            premiumPrimaryTextColor = theme.premiumPrimaryTextColor
                ?: getThemeColorFromXML(activity, R.attr.premium_offer_primary_text_color),
            supportSendBtnBgColor = theme.supportSendBtnBgColor,
            supportSendBtnTextColor = theme.supportSendBtnTextColor
        )
    }

    /**
     * Both colors are optional; each is applied only when present, and the background uses a tint
     * list so the button's shape drawable is kept.
     */
    fun bindContactSupportPhTheme(activity: ContactSupportActivity, phTheme: PHTheme) {
        val sendButton: Button? = activity.findViewById(R.id.button_send)
        sendButton?.let {
            phTheme.supportSendBtnBgColor?.let { supportSendBtnBgColor ->
                ViewCompat.setBackgroundTintList(
                    it,
                    ColorStateList.valueOf(Color.parseColor(supportSendBtnBgColor))
                )
            }
            phTheme.supportSendBtnTextColor?.let { supportSendBtnTextColor ->
                it.setTextColor(Color.parseColor(supportSendBtnTextColor))
            }
        }
    }

    fun bindPremiumPhTheme(activity: PremiumActivity<*>, phTheme: PHTheme) {
        // Colors in phTheme are expected as hex strings accepted by Color.parseColor, as produced
        // by saveTheme.
        val btnCta = activity.findViewById<TextView?>(R.id.btnCta)
        btnCta?.apply {

            setTextColor(Color.parseColor(phTheme.premiumCtaTextColor))

            val buttonTint =
                ColorStateList.valueOf(Color.parseColor(phTheme.premiumCtaBackgroundColor))
            ViewCompat.setBackgroundTintList(this, buttonTint)
        }

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The first child of android.R.id.content is the root of the activity's inflated layout.
        val rootView = content.getChildAt(0)
        rootView.setBackgroundColor(Color.parseColor(phTheme.premiumBackgroundColor))

        // The !! throws if premiumIconsColor is null, since this color has no fallback at this
        // point.
        val mainColor = Color.parseColor(phTheme.premiumIconsColor!!)

        activity.findViewById<ImageView?>(R.id.imvCrown)?.apply {
            setColorFilter(mainColor)
        }

        // This walk recolors every ImageView and AppCompatTextView under the root, so the text
        // colors set below must come after it to override the main color for those views.
        this.applyMainColorToRelaunchIconsAndFeatures(rootView, mainColor)

        activity.findViewById<TextView?>(R.id.tvTitle)?.apply {
            setTextColor(Color.parseColor(phTheme.premiumPrimaryTextColor))
        }
        activity.findViewById<TextView?>(R.id.tvTitle)?.apply {
            setTextColor(Color.parseColor(phTheme.premiumPrimaryTextColor))
        }
        listOfNotNull<TextView>(
            activity.findViewById(R.id.tvSubTitle),
            activity.findViewById(R.id.tvPriceOld),
            activity.findViewById(R.id.tvPriceCurrent)
        ).forEach {
            // Subtitle and both prices share the secondary text color; views missing from the
            // layout are dropped by listOfNotNull.
            it.setTextColor(Color.parseColor(phTheme.premiumSecondaryTextColor))
        }
        val progress = activity.findViewById<ProgressBar>(R.id.progress)
        // The indeterminate drawable is wrapped before tinting so DrawableCompat can tint it.
        val progressDrawable = progress.indeterminateDrawable
        progressDrawable?.let {
            val wrapped = DrawableCompat.wrap(it)
            DrawableCompat.setTint(wrapped, Color.parseColor(phTheme.premiumSecondaryTextColor))
        }
    }

    fun bindSplashPhTheme(activity: PHSplashActivity, phTheme: PHTheme) {
        // A missing view, a parent that is not a RelativeLayout or an unparsable color is logged
        // through Timber and leaves the splash unstyled.
        try {
            val titleTextView = activity.findViewById<TextView>(R.id.ph_splash_title_text)
            titleTextView.setTextColor(Color.parseColor(phTheme.splashTitleColor))
            (titleTextView.parent as RelativeLayout).setBackgroundColor(Color.parseColor(phTheme.splashBackgroundColor))

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getCurrentTheme(): PHTheme? {
        // Masking keeps only the night bits of uiMode, so other mode flags don't affect the
        // choice.
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return getTheme(nightMode == Configuration.UI_MODE_NIGHT_YES)
    }

    fun getTheme(isDark: Boolean): PHTheme? {
        val key = if (isDark) "dark_theme" else "light_theme"
        // Returns null when no theme was saved for that mode.
        val json = prefs.getString(key, null)
        return json?.let { gson.fromJson(it, PHTheme::class.java) }
    }

    fun saveTheme(appCompatActivity: AppCompatActivity, phTheme: PHTheme, isDark: Boolean) {
        // Defaults are resolved at save time against this activity's theme, so the stored JSON
        // already holds the fallback colors; apply() writes asynchronously.
        val themeWithColors = withDefaultColors(phTheme, appCompatActivity)
        val key = if (isDark) "dark_theme" else "light_theme"
        prefs.edit().putString(key, gson.toJson(themeWithColors)).apply()
    }
}
