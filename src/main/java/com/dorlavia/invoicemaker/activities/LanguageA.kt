package com.dorlavia.invoicemaker.activities

import android.content.Intent
import android.icu.util.ULocale
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.adapters.LanguageAdapter
import com.dorlavia.invoicemaker.databinding.ActivityLanguageBinding
import com.dorlavia.invoicemaker.datamodel.LanguageDM
import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.Const
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DelayedTextWatcher
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import java.util.Locale

/**
 * Language choice. The splash opens it as the intro on the first run, and Done goes on to the terms
 * of use. HomeA's drawer opens it with whereFrom "Main", and Done goes back to a new HomeA in the
 * chosen language.
 */
class LanguageA : AppCompatLocaleActivity() {

    lateinit var binding: ActivityLanguageBinding
    private var languageAdapter: LanguageAdapter? = null

    /**
     * Every language of R.array.app_language_code. list holds the rows the search leaves and is
     * the adapter's own list; both hold the same LanguageDM objects, so a selection flag set here
     * shows in the adapter too.
     */
    private val orignalList = ArrayList<LanguageDM>()
    private val list = ArrayList<LanguageDM>()
    /**
     * Replaced from Prefs in initControl; this default only holds until then.
     */
    private var selectedLanguageCode = Const.DEFAULT_LANGUAGE_CODE
    private var whereFrom: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so whatever locale it applies is already in place when the
        // layout inflates.
        Utils.setLocale(
            Prefs.getInstance(this).getString(Const.APP_LANGUAGE_CODE, Const.DEFAULT_LANGUAGE_CODE),
            this,
            LanguageA::class.java,
            false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language)
        // Null when the splash starts this screen. Any value other than "Main" sends Done down the
        // terms-of-use path.
        whereFrom = intent.getStringExtra("whereFrom")

        initControl()
        actionControl()
    }

    private fun initControl() {
        // The stored language starts selected; before any choice that is the default, English.
        selectedLanguageCode =
            Prefs.getInstance(this).getString(Const.APP_LANGUAGE_CODE, Const.DEFAULT_LANGUAGE_CODE)
        for (code in resources.getStringArray(R.array.app_language_code)) {
            // Each language is named in its own language, e.g. "Español" for "es".
            val locale = Locale(code)
            // Display names can start in lower case, e.g. "español", so the first letter is
            // title-cased by that locale's own rules.
            val name = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
            // A row starts selected only when its code equals the stored one exactly. The flag may
            // be an empty string.
            orignalList.add(LanguageDM(code, name, getFlag(code), code == selectedLanguageCode))
        }
        list.addAll(orignalList)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        languageAdapter = LanguageAdapter(list, object : AdapterClickListener {
            override fun onItemClick(position: Int, view: View) {
                // position indexes the filtered list, so the code comes from the row actually
                // shown.
                onLanguageSelected(list[position].languageCode)
            }
        })
        binding.recyclerView.adapter = languageAdapter
    }

    private fun actionControl() {
        binding.ivBack.setOnClickListener(DebounceClickHandler {
            finish()
        })

        binding.tvDone.setOnClickListener(DebounceClickHandler {
            applySelectedLanguage()
        })

        binding.ivSearch.setOnClickListener(DebounceClickHandler {
            binding.tabSearchView.visibility = View.VISIBLE
            binding.etSearch.setText("")
            binding.etSearch.requestFocus()
        })

        binding.ivCloseSearch.setOnClickListener(DebounceClickHandler {
            clearSearch()
        })

        // The Done key only hides the keyboard, so the filtered rows stay in view to pick from.
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Util.hideKeyboard(this, binding.etSearch)
                return@OnEditorActionListener true
            }
            false
        })

        binding.etSearch.addTextChangedListener(DelayedTextWatcher(500) { text ->
            applyAdapterFilter(text)
        })
    }

    private fun onLanguageSelected(languageCode: String) {
        selectedLanguageCode = languageCode
        // Flags are reset on orignalList, not list, so rows the search hides also lose the old
        // selection.
        for (item in orignalList) {
            item.selection = item.languageCode == languageCode
        }
        // A full refresh, because the old and the new selected row can sit anywhere in the
        // filtered list.
        languageAdapter?.notifyDataSetChanged()
    }

    /**
     * Matches the query anywhere in the language's name or code, ignoring case.
     */
    private fun applyAdapterFilter(words: String) {
        // Locale.ROOT keeps case folding independent of the device language. Under Turkish rules,
        // for example, "I" would lower to a dotless i and miss matches.
        val query = words.trim().lowercase(Locale.ROOT)
        // An empty query restores orignalList; the adapter must never get its own list back.
        if (query.isEmpty()) {
            languageAdapter?.filter(orignalList)
        } else {
            val filterList = ArrayList<LanguageDM>()
            for (item in orignalList) {
                if (item.languageName.lowercase(Locale.ROOT).contains(query) ||
                    item.languageCode.lowercase(Locale.ROOT).contains(query)
                ) {
                    filterList.add(item)
                }
            }
            languageAdapter?.filter(filterList)
        }
    }

    private fun clearSearch() {
        binding.tabSearchView.visibility = View.GONE
        // An empty field gives an empty query, which brings every row back.
        binding.etSearch.setText("")
        Util.hideKeyboard(this, binding.etSearch)
        binding.etSearch.clearFocus()
    }

    /**
     * Utils.setLocale stores the chosen code under app_language_code; the language-set flag is
     * stored here. From HomeA's drawer, the task is cleared so the HomeA built in the old language
     * is not left behind the new one.
     */
    private fun applySelectedLanguage() {
        Util.hideKeyboard(this, binding.etSearch)
        // This flag is set on both paths below, before the language is applied.
        Prefs.getInstance(this).putBoolean(Const.KEY_IS_LANGUAGE_SET, true)
        if (whereFrom == "Main") {
            Utils.setLocale(selectedLanguageCode, this, HomeA::class.java, false)
            val intent = Intent(binding.root.context, HomeA::class.java)
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else {
            Utils.setLocale(selectedLanguageCode, this, TermOfUseActivity::class.java, true)
        }
        // Applies to both paths.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    /**
     * The flag emoji of the language's likely country (en -> US, es -> ES), built from two
     * regional indicator letters; empty when no country is known.
     */
    private fun getFlag(languageCode: String): String {
        // addLikelySubtags fills in the likely region: "en" becomes en_Latn_US, so country is
        // "US".
        val country = ULocale.addLikelySubtags(ULocale(languageCode)).country
        // Each letter is offset from regional indicator A (U+1F1E6). "U" gives 0x1F1E6 + 20 =
        // 0x1F1FA and "S" gives 0x1F1F8; the pair renders as one flag.
        return country.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }
}
