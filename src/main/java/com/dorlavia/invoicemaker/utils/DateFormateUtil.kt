/*
 * Adds day offsets to dates and converts between the stored yyyy/MM/dd form and the MM/dd/yyyy
 * display form. Fixed formats always use Locale.ENGLISH, so digits do not follow the device
 * locale. The string converters catch parse errors and return an empty string. The timestamp
 * formatters and dateConvertWithFormate let exceptions escape.
 */
package com.dorlavia.invoicemaker.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormateUtil {

    fun getFutureDate(dueInDays: Int): String {
        // Get the current date
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()

        // Calendar.add rolls over month and year ends, so adding 3 days to the 30th of a 31-day
        // month lands on the 2nd of the next month. A negative dueInDays moves backwards.
        calendar.add(Calendar.DATE, dueInDays)
        val futureDate = calendar.timeInMillis
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)

        return sdf.format(Date(futureDate))
    }

    fun getFutureDate(creationDate: Long, dueInDays: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = creationDate
        calendar.add(Calendar.DATE, dueInDays)
        val futureDate = calendar.timeInMillis
        return futureDate
    }

    fun getCurrentDate(): String {
        val currentDate = Date()
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
        return sdf.format(currentDate)
    }

    /**
     * A null timeStamp throws NullPointerException at the !! unwrap, so callers must pass a value.
     */
    fun timeStampFormat(timeStamp: Long?): String {
        val localDateForamt1 = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        return localDateForamt1.format(Date(timeStamp!!))
    }
    fun timeStampFormatForBEOnly(timeStamp: Long?): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
        return  sdf.format(Date(timeStamp!!))
    }
    /**
     * Converts MM/dd/yyyy input to yyyy/MM/dd, and unparseable input returns an empty string.
     */
    fun timeStampFormatForBEOnly(inputDate:String): String {

        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        val sdf2 = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
        try {

            val date = sdf.parse(inputDate)
          return   sdf2.format(date)
             }catch (e:Exception){
                 e.printStackTrace()
             }
       return  ""
    }
/**
 * Throws ParseException when inputDate does not match format.
 */
fun dateConvertWithFormate(inputDate: String,format:String): Date {
    val sdf = SimpleDateFormat(format, Locale.ENGLISH)
return  sdf.parse(inputDate)
}

    fun formatDate(inputDate: String): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
        val sdf2 = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        try {

            val date = sdf.parse(inputDate)
            return   sdf2.format(date)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return  ""
    }

    /**
     * Today and the due date are compared as days, so an invoice is expired from the day after its
     * due date. Input that cannot be parsed counts as not expired.
     */
    fun isDueDateExpired(dueDate: String): Boolean {
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
        try {
            val date = sdf.parse(dueDate)
            // Formatting today and parsing it back drops the time of day, so a due date of today
            // compares equal and after() returns false.
            return sdf.parse(sdf.format(Date()))!!.after(date)  // Current date se compare karega
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}
