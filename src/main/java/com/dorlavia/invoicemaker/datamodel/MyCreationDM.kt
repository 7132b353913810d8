/*
 * Pairs a PDF file with a JPG file as one serializable value.
 */
package com.dorlavia.invoicemaker.datamodel

import java.io.File
import java.io.Serializable

data class MyCreationDM(val pdfFile :File, val jpgFile:File) : Serializable
