/*
 * Answers month and hour availability questions for items, using the device's current date and
 * time zone through Calendar. currentMonth gives the 1-based month that the month checks expect.
 * availableNextMonth and availableLastMonth read the neighbouring month's flag from the north or
 * south hemisphere table. isAvailable tests whether the present moment falls inside one or two
 * hour windows by calling checkAvailability.
 */
package com.privomex.acnhguide.util

import com.privomex.acnhguide.item.Item
import java.util.Calendar
import java.util.Date

class TimeUtil {
    companion object {
        fun currentMonth(): Int {
            // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for
            // December.
            return Calendar.getInstance()[Calendar.MONTH] + 1
        }

        fun availableNextMonth(item: Item, month: Int, isNorth: Boolean): Boolean {
            // Month 0 and any value outside 1 to 12 count as available. Otherwise the flag of the
            // following month is read, so month 12 wraps round to january.
            return if (month == 0) true
            else when (month) {
                1 -> if (isNorth) item.availability.north.february else item.availability.south.february
                2 -> if (isNorth) item.availability.north.march else item.availability.south.march
                3 -> if (isNorth) item.availability.north.april else item.availability.south.april
                4 -> if (isNorth) item.availability.north.may else item.availability.south.may
                5 -> if (isNorth) item.availability.north.june else item.availability.south.june
                6 -> if (isNorth) item.availability.north.july else item.availability.south.july
                7 -> if (isNorth) item.availability.north.august else item.availability.south.august
                8 -> if (isNorth) item.availability.north.september else item.availability.south.september
                9 -> if (isNorth) item.availability.north.october else item.availability.south.october
                10 -> if (isNorth) item.availability.north.november else item.availability.south.november
                11 -> if (isNorth) item.availability.north.december else item.availability.south.december
                12 -> if (isNorth) item.availability.north.january else item.availability.south.january
                else -> true
            }
        }

        fun availableLastMonth(item: Item, month: Int, isNorth: Boolean): Boolean {
            // Same rules in the other direction: month 1 wraps back to december and month 3 reads
            // february.
            return if (month == 0) true
            else when (month) {
                1 -> if (isNorth) item.availability.north.december else item.availability.south.december
                2 -> if (isNorth) item.availability.north.january else item.availability.south.january
                3 -> if (isNorth) item.availability.north.february else item.availability.south.february
                4 -> if (isNorth) item.availability.north.march else item.availability.south.march
                5 -> if (isNorth) item.availability.north.april else item.availability.south.april
                6 -> if (isNorth) item.availability.north.may else item.availability.south.may
                7 -> if (isNorth) item.availability.north.june else item.availability.south.june
                8 -> if (isNorth) item.availability.north.july else item.availability.south.july
                9 -> if (isNorth) item.availability.north.august else item.availability.south.august
                10 -> if (isNorth) item.availability.north.september else item.availability.south.september
                11 -> if (isNorth) item.availability.north.october else item.availability.south.october
                12 -> if (isNorth) item.availability.north.november else item.availability.south.november
                else -> true
            }
        }

        fun isAvailable(startHour: Int, endHour: Int, startHour2: Int, endHour2: Int): Boolean {
            val isBetween = checkAvailability(startHour, endHour)
            return when {
                isBetween -> true
                // A second window is tried only when both of its hours are above 0, so 0 or a
                // negative value in either one means there is no second window.
                startHour2 <= 0 || endHour2 <= 0 -> false
                else -> checkAvailability(startHour2, endHour2)
            }
        }

        // A range whose end is at or before its start wraps past midnight.
        private fun checkAvailability(start: Int, end: Int): Boolean {
            // Both bounds are set to the exact hour with minutes through milliseconds cleared. The
            // strict after and before tests leave out the boundary instants themselves.
            val now = Date()
            val startCalendar = Calendar.getInstance()
            startCalendar[Calendar.HOUR_OF_DAY] = start
            startCalendar[Calendar.MINUTE] = 0
            startCalendar[Calendar.SECOND] = 0
            startCalendar[Calendar.MILLISECOND] = 0

            val endCalendar = Calendar.getInstance()
            endCalendar[Calendar.HOUR_OF_DAY] = end
            endCalendar[Calendar.MINUTE] = 0
            endCalendar[Calendar.SECOND] = 0
            endCalendar[Calendar.MILLISECOND] = 0
            // An equal start and end also counts as wrapping, which gives a 24-hour window that
            // starts at that hour.
            if (end <= start) {
                endCalendar.add(Calendar.DATE, 1)
            }

            val isBetweenToday = now.after(startCalendar.time) && now.before(endCalendar.time)

            // For a wrapping window, the present moment may fall in the window that began
            // yesterday. Example: start 21, end 4, now 02:00. Today's window runs from 21:00 today
            // to 04:00 tomorrow and misses, but yesterday's window from 21:00 to 04:00 today
            // matches.
            return isBetweenToday || if (end <= start) {
                val startCalendarPrevDay = Calendar.getInstance()
                startCalendarPrevDay[Calendar.HOUR_OF_DAY] = start
                startCalendarPrevDay[Calendar.MINUTE] = 0
                startCalendarPrevDay[Calendar.SECOND] = 0
                startCalendarPrevDay[Calendar.MILLISECOND] = 0
                startCalendarPrevDay.add(Calendar.DATE, -1)
                val endCalendarPrevDay = Calendar.getInstance()
                endCalendarPrevDay[Calendar.HOUR_OF_DAY] = end
                endCalendarPrevDay[Calendar.MINUTE] = 0
                endCalendarPrevDay[Calendar.SECOND] = 0
                endCalendarPrevDay[Calendar.MILLISECOND] = 0
                now.after(startCalendarPrevDay.time) && now.before(endCalendarPrevDay.time)
            } else false
        }
    }
}
