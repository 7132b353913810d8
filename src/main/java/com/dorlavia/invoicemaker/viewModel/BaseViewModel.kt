package com.dorlavia.invoicemaker.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Common base of the app's view models; it only hands the Application to AndroidViewModel.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
