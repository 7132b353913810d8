/*
 * Lists log files in a RecyclerView and, when one is tapped, reads that file off the main thread
 * and shows its text in a WebView overlay with a share button. setupViews loads the list on the IO
 * dispatcher, then attaches the adapter and back button on the main thread. openLog and back show
 * and hide the overlay, and shareFile passes the file to other apps through a FileProvider URI.
 * The binding is assigned in onCreateView, and the view methods need it set before they run.
 */
package com.telriro.premiumhelper.ui.settings.secret.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.databinding.FragmentLogsBinding
import com.telriro.premiumhelper.ui.settings.secret.PhLogsHelper
import com.telriro.premiumhelper.ui.settings.secret.adapters.LogsAdapter
import com.telriro.premiumhelper.ui.settings.secret.model.LogItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class LogsFragment : Fragment() {

    private lateinit var binding: FragmentLogsBinding

    /**
     * When the overlay is open, this hides it and loads a blank page so the old log text is
     * dropped. Otherwise the press goes to the activity's back dispatcher.
     */
    fun back() {
        if (binding.logsOpenLayout.isVisible) {
            binding.logsOpenLayout.isVisible = false
            binding.ivShareLog.isVisible = false
            binding.logsWebView.clearHistory()
            binding.logsWebView.loadUrl("about:blank")
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun openLog(logItem: LogItem) {
        binding.ivShareLog.isVisible = true
        binding.logsOpenLayout.isVisible = true
        // The listener is replaced on every open, so the share button always targets the log
        // opened last.
        binding.ivShareLog.setOnClickListener {
            shareFile(logItem.filePath)
        }
        // The file is read on IO, but the WebView is only touched after switching back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val logs = readLogsContent(logItem.filePath)
            withContext(Dispatchers.Main) {
                with(binding.logsWebView) {
                    // The text is loaded as HTML, so any markup in the file is rendered.
                    loadData(logs, "text/html", "UTF-8")
                }
            }
        }
    }

    /**
     * Returns an empty string when the fragment has no context. On a read error it returns
     * whatever was read before the exception.
     */
    private suspend fun readLogsContent(logPath: String): String {
        val context = context ?: return ""
        val fileReference = File(logPath)

        val text = StringBuilder()
        try {
            val br = BufferedReader(FileReader(fileReference))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                // readLine strips line endings and nothing is appended in their place, so lines
                // "a" and "b" become "ab".
                text.append(line)
            }
            br.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return text.toString()
    }

    private fun setupViews() {
        context?.let { context ->
            lifecycleScope.launch(Dispatchers.IO) {
                val logs = PhLogsHelper.getLogs(context)
                // A tap on any item routes the chosen LogItem to openLog.
                val adapter = LogsAdapter(logs, object : LogsAdapter.OnClickListener {
                    override fun onClick(model: LogItem) {
                        openLog(model)
                    }
                })
                withContext(Dispatchers.Main) {
                    binding.rvLogs.layoutManager =
                        LinearLayoutManager(binding.rvLogs.context, LinearLayoutManager.VERTICAL, false)
                    binding.rvLogs.adapter = adapter
                    binding.ivBack.setOnClickListener {
                        back()
                    }
                }
            }
        }
    }

    private fun shareFile(logPath: String) {
        context?.let { context ->
            val contentUri = FileProvider.getUriForFile(context, context.packageName + ".com.telriro.premiumhelper.share", File(logPath))
            val shareIntent = Intent()

            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)

            val title = "Share Logs File"
            val chooser = Intent.createChooser(shareIntent, title)
            // The check resolves the plain send intent, not the chooser.
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                // ignoreNextAppStart is called only when a handler exists, right before the
                // chooser starts.
                PremiumHelper.getInstance().ignoreNextAppStart()
                startActivity(chooser)
            } else {
                Toast.makeText(context, "No app available to handle this action", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupViews, run from onViewCreated, depends on this assignment.
        binding = FragmentLogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
