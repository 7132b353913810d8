/*
 * Runs the app's main screen: it hosts the navigation graph, a sliding left drawer, banner and
 * interstitial ads, an in-app update check, and a one-time seeding of the Realm currency table
 * from a bundled JSON asset. Taps on the three clickable views all go to onClick, which opens or
 * closes the drawer or calls checkCustomPermission(true). After permission is granted, an
 * interstitial is shown if one is loaded, and proceedNext opens CreateInvoice once the ad is
 * dismissed or fails. Every grant, including the one requested from onCreate, also copies the
 * "templates" asset folder into external storage on a background coroutine, through
 * copyAssetFolder, copyAssetFile and deleteRecursive. The companion object holds state shared with
 * other classes: mFragmentManager, assigned in onCreate, and defaultCurrency, which changes during
 * currency seeding.
 */
package com.dorlavia.invoicemaker.activities

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.ActivityMainBinding
import com.dorlavia.invoicemaker.databinding.ExitDialogBinding
import com.dorlavia.invoicemaker.dialog.PremiumDialogFragment
import com.dorlavia.invoicemaker.listeners.OnPermissionListener
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import com.dorlavia.invoicemaker.utils.AdManger
import com.dorlavia.invoicemaker.utils.FeedbackUtils
import com.dorlavia.invoicemaker.utils.PermissionUtils
import com.dorlavia.invoicemaker.utils.UpdateManager
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs
import com.yarolegovich.slidingrootnav.SlideGravity
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import com.yarolegovich.slidingrootnav.callback.DragStateListener
import io.realm.Realm
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener so the overlay, menu icon and add button share one handler,
 * which tells them apart by view id.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityMainBinding
    lateinit var sharedViewModel: SharedViewModel

    companion object {
        /**
         * Assigned on every onCreate, so it refers to the fragment manager of the most recently
         * created instance; reading it before any onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mFragmentManager: FragmentManager
        val gson = Gson()
        /**
         * Used as an Intent extra key; proceedNext puts true under it when starting CreateInvoice.
         */
        const val isNewInvoice = "isNewInvoice"
        const val invoiceId = "invoiceId"
        private const val TAG = "MainActivity"
        var isViewFromSetting = true
        /**
         * Starts as "AUD" and is overwritten during seeding when a stored currency's name contains
         * the selected country's English name.
         */
        var defaultCurrency = "AUD"
        private const val CopyTAG = "AssetsCopy"
    }


    private var slidingRootNavLayout: SlidingRootNav? = null
    lateinit var mUpdateManager:UpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The nav host is created only on first launch; after recreation the fragment manager
        // restores the existing one, and commitNow attaches it synchronously before the rest of
        // setup runs.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.navigation.main_nav_graph)
            supportFragmentManager.beginTransaction().replace(R.id.my_nav_host_fragment, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow()
        }
        // Scoped to this activity, so the same SharedViewModel instance survives configuration
        // changes.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        sharedViewModel.setIsFromSetting(false)
        mFragmentManager = supportFragmentManager
        binding.viewHideShow.setOnClickListener(this)
        binding.imgMenu.setOnClickListener(this)
        binding.addFloat.setOnClickListener(this)
        navigationDrawer()
        AdManger.context = this@MainActivity

        // Store the currencies from the bundled list that are not yet in the database
        GlobalScope.launch(Dispatchers.Main) {
            // The anonymous TypeToken subclass keeps the generic ArrayList<CurrenciesItem> type,
            // which Gson needs to build CurrenciesItem elements instead of generic maps.
            val type = object : TypeToken<ArrayList<CurrenciesItem>>() {}.type
            val currencyList: ArrayList<CurrenciesItem> = Gson().fromJson(
                Utils.getJsonDataFromAsset(
                    activity = this@MainActivity,
                    jsonFileName = "currency.json",
                ), type
            )
            // Each bundled entry is looked up in Realm by its "currency" field, and only entries
            // not yet stored are flagged and added, so on later launches stored entries keep their
            // existing mDefault.
            currencyList.forEachIndexed { index, it ->
                var position = index
                val findFirst = Realm.getDefaultInstance().where(CurrenciesItem::class.java).equalTo("currency", it.currency)
                    .findFirst()
                if (findFirst == null) {

                    // Example: if the selected country's English name is "Australia", an entry
                    // whose currency name contains "Australia" makes its abbreviation the default
                    // before the check below runs.
                    if (it.currency.contains(binding.ccp.selectedCountryEnglishName)) {
                        defaultCurrency = it.abbreviation
                    }

                    // The comparison uses defaultCurrency after the possible update above, so the
                    // entry that matched the country flags itself; any entry whose abbreviation
                    // equals the value at that moment is flagged.
                    if (it.abbreviation == defaultCurrency) {
                        it.mDefault = 1
                        // The saved "pos" is one less than the list index: an entry at index 5
                        // stores 4.
                        position -= 1
                        Prefs.putInt("pos", position)
                        Prefs.putString("mDefault", it.abbreviation)
                    } else {
                        it.mDefault = 0
                    }
                    sharedViewModel.addCurrency(it)
                }

            }
        }




        // The pro icon is hidden, but its click listener is still attached and would open the
        // premium dialog if the view were shown.
        binding.proIcon.visibility = View.GONE
        binding.proIcon.setOnClickListener {
            PremiumDialogFragment().show(
                mFragmentManager,
                "MainActivity"
            )
        }

        AdManger.loadInterstitial(this@MainActivity)
        checkCustomPermission(false)

        initInAppUpdates()


        AdManger.loadNewBanner(binding.bannerAd.adLayout,this@MainActivity)
    }



    /**
     * Builds the UpdateManager with a listener that only logs the received version code and
     * staleness days, applies mode(1) and then starts it.
     */
    private fun initInAppUpdates() {

        mUpdateManager = UpdateManager.Builder(this).apply {
            addUpdateInfoListener(object : UpdateManager.UpdateInfoListener {
                override fun onReceiveVersionCode(code: Int) {
                    Log.e(TAG, "versionCode $code")
                }

                override fun onReceiveStalenessDays(days: Int) {
                    Log.e(TAG, "onReceiveStalenessDays $days")
                }
            })
        }.apply {
            mode(1)
        }
        mUpdateManager.let {
            it.start()
        }
    }


    private fun navigationDrawer() {
        // Drag distance 260, root scale 0.7 and elevation 5 set how the main content shifts when
        // the drawer opens; a drag start toggles the menu and keeps the viewHideShow overlay
        // visible exactly while it is open.
        slidingRootNavLayout = SlidingRootNavBuilder(this).withMenuLayout(R.layout.menu_left_drawer).withGravity(SlideGravity.LEFT).withDragDistance(260).withRootViewScale(0.7f).withRootViewElevation(5).withRootViewYTranslation(4).addDragStateListener(object : DragStateListener {
            override fun onDragStart() {
                // The listener can only run after inject() has returned and its result is stored
                // in slidingRootNavLayout, so the non-null assertion is reached after assignment.
                if (slidingRootNavLayout!!.isMenuOpened) {
                    binding.viewHideShow.visibility = View.GONE
                    slidingRootNavLayout!!.closeMenu()
                } else {
                    binding.viewHideShow.visibility = View.VISIBLE
                    slidingRootNavLayout!!.openMenu()
                }
            }
            override fun onDragEnd(isMenuOpened: Boolean) {
                Log.i("end", "end")
            }
        }).inject()
        // The premium entry is hidden here, although a click listener is still registered for it
        // below.
        slidingRootNavLayout?.layout?.findViewById<RelativeLayout>(R.id.btn_premium)?.visibility = View.GONE
        slidingRootNavLayout?.layout?.findViewById<RelativeLayout>(R.id.btn_more_apps)?.setOnClickListener { Util.moreAppsMarket(this@MainActivity) }
        slidingRootNavLayout?.layout?.findViewById<RelativeLayout>(R.id.btn_setting)?.setOnClickListener {
            slidingRootNavLayout?.closeMenu()
            startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
        }
        slidingRootNavLayout?.layout?.findViewById<RelativeLayout>(R.id.btn_premium)?.setOnClickListener {
            slidingRootNavLayout?.closeMenu()
            PremiumDialogFragment()
                .show(mFragmentManager, "MainActivity")
        }
        slidingRootNavLayout?.layout?.findViewById<RelativeLayout>(R.id.btn_privacy)?.setOnClickListener { Util.openPrivacyPolicy(this@MainActivity) }
        slidingRootNavLayout?.layout?.findViewById<RelativeLayout>(R.id.btn_support)?.setOnClickListener { FeedbackUtils.startFeedbackEmail(this@MainActivity) }
        slidingRootNavLayout?.layout?.findViewById<RelativeLayout>(R.id.btn_rate)?.setOnClickListener { Util.showRateUsDialog(this@MainActivity) }
    }

    /**
     * The three id checks are independent ifs: the overlay closes the drawer, the menu icon opens
     * it, and the add button asks for permissions with proceedNext set to true.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.view_hide_show) {
            binding.viewHideShow.visibility = View.GONE
            slidingRootNavLayout!!.closeMenu()
        }
        if (view.id == R.id.img_menu) {
            binding.viewHideShow.visibility = View.VISIBLE
            slidingRootNavLayout!!.openMenu()
        }
        if (view.id == R.id.add_float) {
            checkCustomPermission(true)
        }
    }

    /**
     * An open drawer takes the back press; otherwise an exit dialog appears, and only its exit
     * button calls super.onBackPressed for the default back behaviour.
     */
    override fun onBackPressed() {
        if (slidingRootNavLayout!!.isMenuOpened) slidingRootNavLayout!!.closeMenu() else {
            val dialog = android.app.AlertDialog.Builder(this).create()
            // This local binding shadows the activity's binding field within this block.
            val binding = ExitDialogBinding.inflate(LayoutInflater.from(this))
            dialog.setView(binding.root)
            // The transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.rateUsOnGoogle.setOnClickListener { view: View? -> rateUs(dialog) }
            binding.rateImg.setOnClickListener { view: View? -> rateUs(dialog) }
            binding.cancelDialog.setOnClickListener { view: View? -> dialog.dismiss() }
            binding.exit.setOnClickListener { view: View? ->
                dialog.dismiss()
                super.onBackPressed()
            }
            dialog.show()
        }
    }

    /**
     * Dismisses the exit dialog first, then opens the store page with an ACTION_VIEW intent.
     */
    private fun rateUs(alertDialog: android.app.AlertDialog) {
        alertDialog.dismiss()
        val uri = "https://play.google.com/store/apps/details?id=com.dorlavia.invoicemaker"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        startActivity(intent)
    }

    private fun checkCustomPermission(proceedNext: Boolean) {
        // On API 33 (TIRAMISU) and above only CAMERA is requested, while older versions also
        // request read and write external storage; the granted callbacks in both branches are the
        // same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils(this).checkPermission(object : OnPermissionListener {
                    override fun onPermissionsGranted() {
                        if (proceedNext) {
                            // When an interstitial is loaded, CreateInvoice opens only after the
                            // ad is dismissed or fails to show, so the screen never starts beneath
                            // the ad; with no ad loaded it opens at once.
                            if (AdManger.isInterstitialLoaded) {
                                AdManger.showInterstitial(this@MainActivity,this@MainActivity,object : FullScreenContentCallback() {
                                        override fun onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent()
                                            proceedNext()
                                        }

                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            super.onAdFailedToShowFullScreenContent(adError)
                                            proceedNext()
                                        }
                                    })
                            } else {
                                proceedNext()
                            }
                        }
                        // Runs on every grant, even when proceedNext is false, on
                        // Dispatchers.Default to keep file I/O off the main thread; each run
                        // deletes and rewrites the templates folder.
                        GlobalScope.launch(Dispatchers.Default) {
                            copyAssetFolder("templates", "" + getExternalFilesDir(null) + "/templates")
                            launch(Dispatchers.Main) {}
                        }
                    }

                    // Cancelling the permission dialog does nothing, so neither the invoice screen
                    // nor the template copy happens.
                    override fun onPermissionsDialogCancel() {}
                }, Manifest.permission.CAMERA)
        } else {
            PermissionUtils(this).checkPermission(object : OnPermissionListener {
                    override fun onPermissionsGranted() {
                        if (proceedNext) {
                            if (AdManger.isInterstitialLoaded) {
                                AdManger.showInterstitial(this@MainActivity,this@MainActivity,object : FullScreenContentCallback() {
                                        override fun onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent()
                                            proceedNext()
                                        }

                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            super.onAdFailedToShowFullScreenContent(adError)
                                            proceedNext()
                                        }


                                    })
                            } else {
                                proceedNext()
                            }
                        }
                        GlobalScope.launch(Dispatchers.Default) {
                            copyAssetFolder("templates", "" + getExternalFilesDir(null) + "/templates")
                            launch(Dispatchers.Main) {}
                        }
                    }

                    override fun onPermissionsDialogCancel() {}
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * assets.list returns an empty array for a plain file, so that case is copied as a file, while
     * a folder is deleted, recreated and walked recursively. Example: "templates" with children x
     * and y leads to copyAssetFolder("templates/x", dst/x) and the same for y. Results are
     * combined with and, so any failed child makes the whole call false, but later children are
     * still copied. An IOException returns false.
     */
    internal fun copyAssetFolder(srcName: String, dstName: String): Boolean {
        return try {
            var result = true
            val fileList = assets.list(srcName) ?: return false
            if (fileList.isEmpty()) {
                result = result and copyAssetFile(srcName, dstName)
            } else {
                val file = File(dstName)
                deleteRecursive(file)
                // mkdirs returns false for a folder that already exists, but the delete just
                // before normally clears it, so this is true on a fresh copy.
                result = result and file.mkdirs()

                for (filename in fileList) {
                    result =
                        result and copyAssetFolder(srcName + File.separator + filename, dstName + File.separator + filename)
                }
            }
            result
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Depth-first: children are deleted before their folder because File.delete does not remove a
     * non-empty directory; a null file is ignored.
     */
    private fun deleteRecursive(file: File?) {
        if (file != null) {
            if (file.isDirectory)
                for (child in file.listFiles()!!)
                    deleteRecursive(child)

            file.delete()
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes read, so a
     * 2500-byte asset is written as 1024, 1024 and 452 bytes; an IOException returns false.
     */
    private fun copyAssetFile(srcName: String, dstName: String): Boolean {
        return try {
            val `in` = assets.open(srcName)
            val outFile = File(dstName)
            val out = FileOutputStream(outFile)
            val buffer = ByteArray(1024)
            var read: Int
            while (true) {
                read = `in`.read(buffer)
                if (read == -1) break
                out.write(buffer, 0, read)
            }
            `in`.close()
            out.close()
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }


    /**
     * Lists "templates/", opens each listed name through assetManager.open(filename) and writes it
     * directly into the root of the external files directory; a failed file is logged and the loop
     * moves on to the next.
     */
    private fun copyAssetsToPhoneStorage() {
        val assetManager = assets
        val assetFiles: Array<String>? = try {
            assetManager.list("templates/")
        } catch (e: IOException) {
            Log.e(CopyTAG, "Failed to get asset file list.", e)
            null
        }
        for (filename in assetFiles!!) {
            try {
                val inputStream: InputStream = assetManager.open(filename)
                val path = "" + getExternalFilesDir(null) + "/"
                val dir = File(path)
                if (!dir.exists()) dir.mkdirs()
                val outputFile = File(path, filename)

                val outputStream: OutputStream = FileOutputStream(outputFile)

                copyFile(inputStream, outputStream)
                inputStream.close()
                outputStream.flush()
                outputStream.close()
            } catch (e: IOException) {
                Log.e(CopyTAG, "Failed to copy asset file: $filename", e)
            }
        }

    }

    /**
     * Same chunked loop as copyAssetFile, but the caller opens and closes both streams, and an
     * IOException is passed to the caller.
     */
    @Throws(IOException::class)
    private fun copyFile(inputStream: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        while (true) {
            read = inputStream.read(buffer)
            if (read == -1) break
            out.write(buffer, 0, read)
        }
    }


    /**
     * Reached from both ad callbacks or directly when no interstitial is loaded; it marks the
     * started CreateInvoice as a new invoice.
     */
    internal fun proceedNext() {
        val intent = Intent(this@MainActivity, CreateInvoice::class.java).putExtra(
            isNewInvoice, true
        )
        startActivity(intent)
    }
}
